package com.huawei.itpaas.paasagent.agentlib.model;

import com.huawei.itpaas.paasagent.agentlib.constants.AlarmClearedType;
import com.huawei.itpaas.paasagent.agentlib.constants.AlarmSeverity;
import com.huawei.itpaas.paasagent.agentlib.constants.EventType;

import java.util.Properties;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * AlarmData.
 * Title: PaasAgent AgentLibModel
 */
public class AlarmData {
	/**
	 * Every field starts at 0 or null until a setter runs. Nothing here checks that any field is
	 * set, so a reader must allow for null enums and strings.
	 */
	private String neDN;
	private int alarmId = 0;
	private int alarmKind = 0;
	private EventType eventType = null;
	private int probableCause = 0;
	private AlarmSeverity perceivedSeverity = null;
	private AlarmClearedType clearedType = null;
	private String additionalInformation = null;
	private String objectInstance = null;
 
	/**
	 * Holds the caller's Properties instance itself; later changes the caller makes to it show up
	 * here.
	 */
	private Properties  userData = null;
	
	/**
	 * Lists every field by reflection, userData included. A subclass such as AlarmNotification
	 * adds its own fields to the output.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
	
	/**
	 * @return the neDN
	 */
	public String getNeDN() {
		return neDN;
	}
	/**
	 * @param neDN the neDN to set
	 */
	public void setNeDN(String neDN) {
		this.neDN = neDN;
	}
	/**
	 * @return the alarmId
	 */
	public int getAlarmId() {
		return alarmId;
	}
	/**
	 * @param alarmId the alarmId to set
	 */
	public void setAlarmId(int alarmId) {
		this.alarmId = alarmId;
	}
	/**
	 * @return the alarmKind
	 */
	public int getAlarmKind() {
		return alarmKind;
	}
	/**
	 * @param alarmKind the alarmKind to set
	 */
	public void setAlarmKind(int alarmKind) {
		this.alarmKind = alarmKind;
	}
	/**
	 * @return the eventType
	 */
	public EventType getEventType() {
		return eventType;
	}
	/**
	 * @param eventType the eventType to set
	 */
	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}
	/**
	 * @return the probableCause
	 */
	public int getProbableCause() {
		return probableCause;
	}
	/**
	 * @param probableCause the probableCause to set
	 */
	public void setProbableCause(int probableCause) {
		this.probableCause = probableCause;
	}
	/**
	 * @return the perceivedSeverity
	 */
	public AlarmSeverity getPerceivedSeverity() {
		return perceivedSeverity;
	}
	/**
	 * @param perceivedSeverity the perceivedSeverity to set
	 */
	public void setPerceivedSeverity(AlarmSeverity perceivedSeverity) {
		this.perceivedSeverity = perceivedSeverity;
	}
	
	
	 /**
	  * @return the clearedType
	  */
	 public AlarmClearedType getClearedType() {
	  return clearedType;
	 }
	 /**
	  * @param clearedType the clearedType to set
	  */
	 public void setClearedType(AlarmClearedType clearedType) {
	  this.clearedType = clearedType;
	 }
	
	 /**
	  * @return the additionalInformation
	  */
	 public String getAdditionalInformation() {
	  return additionalInformation;
	 }
	 /**
	  * @param additionalInformation the additionalInformation to set
	  */
	 public void setAdditionalInformation(String additionalInformation) {
	  this.additionalInformation = additionalInformation;
	 }
	 /**
	  * @return the objectInstance
	  */
	 public String getObjectInstance() {
	  return objectInstance;
	 }
	 /**
	  * @param objectInstance the objectInstance to set
	  */
	 public void setObjectInstance(String objectInstance) {
	  this.objectInstance = objectInstance;
	 }
	 /**
	  * @return the userData
	  */
	 public Properties getUserData() {
	  return userData;
	 }
	 /**
	  * @param userData the userData to set
	  */
	 public void setUserData(Properties userData) {
	  // No copy is made, so this object and the caller share one Properties instance.
	  this.userData = userData;
	 }
	 
	 
	
}
