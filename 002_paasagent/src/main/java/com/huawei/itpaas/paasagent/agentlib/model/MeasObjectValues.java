package com.huawei.itpaas.paasagent.agentlib.model;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The measured values of one measured object.
 * Title: PaasAgent AgentLibModel
 */
public class MeasObjectValues {

	private MeasObjectBean measObject;
	private List<String> values;

	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * @return the measObject
	 */
	public MeasObjectBean getMeasObject() {
		return measObject;
	}

	/**
	 * @param measObject
	 *            the measObject to set
	 */
	public void setMeasObject(MeasObjectBean measObject) {
		this.measObject = measObject;
	}

	/**
	 * @return the values
	 */
	public List<String> getValues() {
		return values;
	}

	/**
	 * @param values
	 *            the values to set
	 */
	public void setValues(List<String> values) {
		this.values = values;
	}
}
