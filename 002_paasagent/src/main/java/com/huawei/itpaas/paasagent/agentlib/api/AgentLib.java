package com.huawei.itpaas.paasagent.agentlib.api;

import com.huawei.itpaas.paasagent.agentlib.model.AlarmData;
import com.huawei.itpaas.paasagent.agentlib.model.DataPackageBean;
import com.huawei.itpaas.paasagent.agentlib.model.FlumeHeader;
import com.huawei.itpaas.paasagent.exception.AgentException;

import java.util.List;

/**
 * Title: PaasAgent API 
 */
public interface AgentLib {

	/**
	 * init it.
	 * @throws AgentException 
	 */
	public void init() throws AgentException;
	
	/**
	 * stop it.
	 * @throws AgentException 
	 */
	public void stop() throws AgentException;

	/**
	 * send alarm
	 */
	public void sendAlarm(List<AlarmData> alarm);
	
	/**
	 * send Performance
	 */
	public void sendPerformance(FlumeHeader flumeHeader, DataPackageBean dpb);
	
	/**
	 * send Notice
	 */
	public void sendNotice(String notice);
	
	/**
	 *  send Notice with flumeHeader
	 */
	public void sendNotice(FlumeHeader flumeHeader, String notice);
	
	/**
	 * get the configuration for the instance
	 */
	public String getAgentConfig(String parameter);
	
	/**
	 * get the configuration for the specified Module.
	 */
	public String getModuleConfig(String module, String parameter);
}
