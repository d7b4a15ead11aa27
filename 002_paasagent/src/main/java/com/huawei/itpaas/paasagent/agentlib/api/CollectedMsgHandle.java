package com.huawei.itpaas.paasagent.agentlib.api;

import java.util.List;

/**
 * Title: PaasAgent API 
 */
public interface CollectedMsgHandle {

	/**
	 * handle collected message.
	 */
	public void handle(String taskId, List<String> msgs);
}
