package com.huawei.itpaas.paasagent.agentlib.model;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A list of measured objects.
 * Title: PaasAgent AgentLibModel
 */
public class MeasObjectBeanList {

	private List<MeasObjectBean> measObjects;

	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * @return the measObjects
	 */
	public List<MeasObjectBean> getMeasObjects() {
		return measObjects;
	}

	/**
	 * @param measObjects
	 *            the measObjects to set
	 */
	public void setMeasObjects(List<MeasObjectBean> measObjects) {
		this.measObjects = measObjects;
	}
}
