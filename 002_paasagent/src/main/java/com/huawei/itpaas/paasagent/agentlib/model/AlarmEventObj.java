/*
 * Bundles one FlumeHeader with a list of alarm notifications so both travel as a single object,
 * and prints every field through reflection in multi-line form.
 */
package com.huawei.itpaas.paasagent.agentlib.model;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class AlarmEventObj {

	private FlumeHeader flumeHeader;
	private List<AlarmNotification> alarmNotifications;
	
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	
	/**
	 * @return the flumeHeader
	 */
	public FlumeHeader getFlumeHeader() {
		return flumeHeader;
	}
	/**
	 * @param flumeHeader the flumeHeader to set
	 */
	public void setFlumeHeader(FlumeHeader flumeHeader) {
		this.flumeHeader = flumeHeader;
	}
	
	/**
	 * @return the alarmNotifications
	 */
	public List<AlarmNotification> getAlarmNotifications() {
		return alarmNotifications;
	}
	
	/**
	 * @param AlarmNotifications the AlarmNotifications to set
	 */
	public void setAlarmNotifications(List<AlarmNotification> AlarmNotifications) {
		// Keeps the caller's list reference as is, so later changes to that list show through this
		// object.
		this.alarmNotifications = AlarmNotifications;
	}
}
