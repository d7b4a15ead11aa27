/*
 * Binary message that keeps a raw byte body alongside the inherited string content and headers.
 * The byte-array constructors run the protected no-arg parent constructor, so they still get the
 * CF and JSON headers. The class type lives only in the __TypeId__ header. getBody prefers the
 * byte body and otherwise encodes the content once and caches the result.
 */
package com.huawei.itpaas.paasagent.nats.api;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * binary message object when pub/sub
 */
public class BinaryAgentMessage extends AgentMessage {

    /**
     * Logs under the AgentMessage logger name.
     */
    private static final DebugLog DLOG = LogFactory.getDebugLog(AgentMessage.class);

    public final static String HEAD_CLASSID_FIELD_NAME = "__TypeId__";
    public final static String HEAD_EXCHANGE = "__Exchange__";


    // message content
    protected byte[] body;

    public BinaryAgentMessage(String msg) {
        super(msg);

    }

    public BinaryAgentMessage(byte[] body) {
        this.body = body;
    }

    /**
     * The supplied entries are copied after the defaults, so a messageType or contentType header
     * here replaces the default header while the fields stay CF and JSON.
     */
    public BinaryAgentMessage(byte[] body, Map<String, Object> headers) throws UnsupportedEncodingException {
        this.getHeaders().putAll(headers);
        this.body = body;

    }


    /**
     * The cast assumes a String; another value type put under this key throws ClassCastException.
     */
    public String getClassType() {
        return (String) this.getHeaders().get(HEAD_CLASSID_FIELD_NAME);
    }

    public void setClassType(String value) {
        this.getHeaders().put(HEAD_CLASSID_FIELD_NAME, value);
    }


    public void setBody(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        // Fills body from content on the first call only; later content changes are not reflected,
        // and the result is null when both are null.
        if (body == null && content != null) {
            try {
                body = content.getBytes(ENCODING);
            } catch (UnsupportedEncodingException e) {
                DLOG.error("Get content body failed, exception is " + e);
            }
        }
        return body;
    }


}
