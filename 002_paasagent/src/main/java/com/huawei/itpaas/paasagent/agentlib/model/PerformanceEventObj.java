package com.huawei.itpaas.paasagent.agentlib.model;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Pairs a header with one performance data package. Both stay null until set.
 */
public class PerformanceEventObj {

	private FlumeHeader flumeHeader;
	private DataPackageBean dataPackageBean;
	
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
	 * @return the DataPackage
	 */
	public DataPackageBean getDataPackageBean() {
		return dataPackageBean;
	}
	
	/**
	 * @param dpb the DataPackage to set
	 */
	public void setDataPackageBean(DataPackageBean dpb) {
		// Keeps the caller's package object itself, with no copy.
		this.dataPackageBean = dpb;
	}
}
