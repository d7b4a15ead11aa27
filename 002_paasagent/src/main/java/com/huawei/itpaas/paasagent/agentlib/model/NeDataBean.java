package com.huawei.itpaas.paasagent.agentlib.model;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class NeDataBean {

	/**
	 * The uppercase field name NEID is also the name reflectionToString prints.
	 */
	private String NEID;
	private MeasObjectBean measObject;	
	private String indexGroup;
	/**
	 * timestamp and period default to 0 until set.
	 */
	private long timestamp;
	private int period;
	private String exceptionMsg;
	/**
	 * The list is stored by reference, so later changes the caller makes to it show up here.
	 */
	private List<IndexTypeValueItem> values;
	
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * @return the nEID
	 */
	public String getNEID() {
		return NEID;
	}
	
	/**
	 * @param nEID
	 *            the nEID to set
	 */
	public void setNEID(String nEID) {
		// Java names are case-sensitive, so nEID and NEID are different variables. Renaming the
		// parameter to NEID would turn this into a self-assignment that leaves the field null.
		NEID = nEID;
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
	 * @return the indexGroup
	 */
	public String getIndexGroup() {
		return indexGroup;
	}
	
	/**
	 * @param indexGroup
	 *            the indexGroup to set
	 */
	public void setIndexGroup(String indexGroup) {
		this.indexGroup = indexGroup;
	} 
	
	/**
	 * @return the timestamp
	 */
	public long getTimestamp() {
		return timestamp;
	}
	
	/**
	 * @param timestamp
	 *            the timestamp to set
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	} 
	
	/**
	 * @return the period
	 */
	public int getPeriod() {
		return period;
	}
	
	/**
	 * @param period
	 *            the period to set
	 */
	public void setPeriod(int period) {
		this.period = period;
	} 
	
	/**
	 * @return the exceptionMsg
	 */
	public String getExceptionMsg() {
		return exceptionMsg;
	}
	
	/**
	 * @param exceptionMsg
	 *            the exceptionMsg to set
	 */
	public void setExceptionMsg(String exceptionMsg) {
		this.exceptionMsg = exceptionMsg;
	} 
	
	/**
	 * @return the values
	 */
	public List<IndexTypeValueItem> getValues() {
		return values;
	}

	/**
	 * @param values
	 *            the values to set
	 */
	public void setValues(List<IndexTypeValueItem> values) {
		this.values = values;
	}
}
