package com.huawei.itpaas.paasagent.dispatcher.api;

import com.huawei.itpaas.paasagent.exception.AgentException;

/**
 * Any failure to invoke the capability reaches the caller as AgentException.
 */
public interface DispatcherService {
	
	
	/**
	 * invoke capability
	 * @param module
	 * @param capability
	 * @param request
	 * @return result
	 */
	public String invokeCapability(String module, String capability, String request) throws AgentException;

}
