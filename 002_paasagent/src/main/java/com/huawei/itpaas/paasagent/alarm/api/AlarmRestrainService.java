/*
 * Declares one call that takes a fault message string and returns a boolean.
 */
package com.huawei.itpaas.paasagent.alarm.api;

public interface AlarmRestrainService {

	public boolean sendFaultEventWithRestrain(String strMsg);
	
}
