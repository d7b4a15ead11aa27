/*
 * Describes a collected message by its source, body, raw type key and the type constant resolved
 * from it.
 */
package com.huawei.itpaas.paasagent.agentlib.model;

import com.huawei.itpaas.paasagent.agentlib.constants.CollectedMsgType;

public interface CollectedMessage {

	public abstract String getFrom();

	public abstract String getMsg();

	public abstract String getType();
	
	public abstract CollectedMsgType getTypeEnum();

	public abstract String toString();

}
