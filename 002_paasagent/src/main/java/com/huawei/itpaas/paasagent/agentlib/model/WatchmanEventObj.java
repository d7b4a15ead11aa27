/*
 * Wraps only a FlumeHeader, with no payload field, so the header is the whole content, and
 * toString prints that single field reflectively in multi-line form.
 */
package com.huawei.itpaas.paasagent.agentlib.model;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class WatchmanEventObj  {
	private FlumeHeader flumeHeader;
	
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
	
}
