package com.huawei.itpaas.paasagent.agentlib.model;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Bean class for the data_package structure.
 * 
 * Title: PaasAgent AgentLibModel
 */
public class DataPackageBean {

	/**
	 * Both data and isLoseFlag start at their defaults, null and false.
	 */
	private List<NeDataBean> data;
	private boolean isLoseFlag;

	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * @return the data
	 */
	public List<NeDataBean> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(List<NeDataBean> data) {
		this.data = data;
	}

	/**
	 * Because the accessor is named getIsLoseFlag, bean-style tools see the property as
	 * isLoseFlag. Renaming it changes that name.
	 */
	public boolean getIsLoseFlag() {
		return isLoseFlag;
	}

	public void setIsLoseFlag(boolean isLoseFlag) {
		this.isLoseFlag = isLoseFlag;
	}
}
