package com.huawei.itpaas.paasagent.agentlib.model;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Carries one header and one notice string. Both stay null until set.
 */
public class NoticeEventObj {

	private FlumeHeader flumeHeader;
	private String noticeInfo;
	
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
	 * @return the noticeInfo
	 */
	public String getNoticeInfo() {
		return noticeInfo;
	}
	
	/**
	 * @param noticeInfo the noticeInfo to set
	 */
	public void setNoticeInfo(String noticeInfo) {
		this.noticeInfo = noticeInfo;
	}
}
