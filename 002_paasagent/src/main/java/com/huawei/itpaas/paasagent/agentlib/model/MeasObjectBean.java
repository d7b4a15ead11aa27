package com.huawei.itpaas.paasagent.agentlib.model;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Bean class for the meas_object structure.
 * Title: PaasAgent AgentLibModel
 */
public class MeasObjectBean {

	/**
	 * displayValue and originalValue are independent; nothing here keeps them in step.
	 */
	private String displayValue;
	private List<OriginalValueItem> originalValue;

	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * @return the displayValue
	 */
	public String getDisplayValue() {
		return displayValue;
	}

	/**
	 * @param displayValue
	 *            the displayValue to set
	 */
	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	/**
	 * @return the originalValue
	 */
	public List<OriginalValueItem> getOriginalValue() {
		return originalValue;
	}

	/**
	 * @param originalValue
	 *            the originalValue to set
	 */
	public void setOriginalValue(List<OriginalValueItem> originalValue) {
		// Keeps the caller's list itself. toString prints each item through the item's own
		// toString.
		this.originalValue = originalValue;
	}

}
