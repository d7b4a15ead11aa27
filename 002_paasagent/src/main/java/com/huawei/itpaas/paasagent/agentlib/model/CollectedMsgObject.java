/*
 * Holds one collected message and keeps its type both as a raw key string and as the matching
 * CollectedMsgType, filled in by whichever constructor is used.
 */
package com.huawei.itpaas.paasagent.agentlib.model;

import com.huawei.itpaas.paasagent.agentlib.constants.CollectedMsgType;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class CollectedMsgObject implements CollectedMessage {
	private String from = null;
	private String msg = null;
	private String type = null;
	private CollectedMsgType typeEnum = null;

	public CollectedMsgObject(String from, String type, String msg) {
		super();
		this.from = from;
		this.msg = msg;
		this.type = type;
		// The enum comes from the trimmed key, but type keeps the string untrimmed; an unknown or
		// blank key leaves typeEnum null while getType still returns the raw text.
		this.typeEnum = CollectedMsgType.getEnumByKey(type);
	}

	public CollectedMsgObject(String from, CollectedMsgType type, String msg) {
		super();
		this.from = from;
		this.msg = msg;
		// Derives the key from the constant, so both type fields agree in this constructor; a null
		// type throws NullPointerException at this call.
		this.type = type.getKey();
		this.typeEnum = type;
	}

	/* (non-Javadoc)
	 * @see com.huawei.itpaas.paasagent.agentlib.model.CollectedMessage#getFrom()
	 */
	@Override
	public String getFrom() {
		return from;
	}

	/* (non-Javadoc)
	 * @see com.huawei.itpaas.paasagent.agentlib.model.CollectedMessage#getMsg()
	 */
	@Override
	public String getMsg() {
		return msg;
	}

	/* (non-Javadoc)
	 * @see com.huawei.itpaas.paasagent.agentlib.model.CollectedMessage#getType()
	 */
	@Override
	public String getType() {
		return type;
	}
	
	/* (non-Javadoc)
	 * @see com.huawei.itpaas.paasagent.agentlib.model.CollectedMessage#getTypeEnum()
	 */
	@Override
	public CollectedMsgType getTypeEnum() {
		return this.typeEnum;
	}

	/* (non-Javadoc)
	 * @see com.huawei.itpaas.paasagent.agentlib.model.CollectedMessage#toString()
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}

}
