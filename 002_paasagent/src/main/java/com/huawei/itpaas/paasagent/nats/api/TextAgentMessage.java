/*
 * Text message that encodes its content with ENCODING on every getBody call, without caching.
 */
package com.huawei.itpaas.paasagent.nats.api;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;

import java.io.UnsupportedEncodingException;

/**
 * text message object when pub/sub
 */
public class TextAgentMessage extends AgentMessage {

	private static final DebugLog DLOG = LogFactory.getDebugLog(AgentMessage.class);
	
    public TextAgentMessage(String msg) {
        super(msg);

    }


    /**
     * Unlike the parent, an unsupported ENCODING falls back to the platform default charset
     * instead of returning null. Null content still throws NullPointerException.
     */
    public byte[] getBody() {
        try {
            return this.content.getBytes(ENCODING);

        } catch (UnsupportedEncodingException e) {
            DLOG.error("Get content body failed, exception is " + e);
            return content.getBytes();
        }

    }
}
