/*
 * Declares sending a fault event string, caching a message string and closing the sender.
 */
package com.huawei.itpaas.paasagent.alarm.api;

public interface FaultFlumeSender {

	public boolean sendFaultEvent(String strEvent);
	
	public void addMessageToCache(String strMessage);

	public void close();
}
