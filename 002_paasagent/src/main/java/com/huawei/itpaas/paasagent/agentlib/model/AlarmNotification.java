/*
 * Adds a serial number and event time to an alarm record; the boxed Long time stays null until
 * set, unlike alarmSN, which starts at 0.
 */
package com.huawei.itpaas.paasagent.agentlib.model;

/**
 * AlarmNotifications.
 * Title: PaasAgent AgentLibModel
 */
public class AlarmNotification extends  AlarmData{

	private int alarmSN;
	private Long eventTime;
	
	public int getAlarmSN() {
		return alarmSN;
	}
	public void setAlarmSN(int alarmSN) {
		this.alarmSN = alarmSN;
	}
	public Long getEventTime() {
		return eventTime;
	}
	public void setEventTime(Long eventTime) {
		this.eventTime = eventTime;
	}
}
