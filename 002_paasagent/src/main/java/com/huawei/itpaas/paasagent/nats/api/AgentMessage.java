/*
 * Publish/subscribe message that holds string content plus a header map. The type setters also
 * write their value into the headers under messageType and contentType, keeping fields and headers
 * in step when changed through them. Both constructors use those setters to apply CF and
 * application/json. getBody encodes the content with ENCODING.
 */
package com.huawei.itpaas.paasagent.nats.api;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Message object when pub/sub
 */
public class AgentMessage {

  private static final DebugLog DLOG = LogFactory.getDebugLog(AgentMessage.class);

  /**
   * Public and not final, and read by the subclasses as well, so reassigning it changes encoding
   * for every message.
   */
  public static String ENCODING = "UTF-8";


  public static final String HEAD_CONTENT_TYPE_BSON_EXT = "application/bson-json";
  public static final String HEAD_CONTENT_TYPE_BSON = "application/bson";
  public static final String HEAD_CONTENT_TYPE_JSON = "application/json";

  public static final String HEAD_MESSAGE_TYPE = "messageType";
  public static final String HEAD_CONTENT_TYPE = "contentType";

  /**
   * These initialisers set defaults but write no headers; the constructors' setter calls add the
   * matching header entries.
   */
  protected NatsMessageType messageType = NatsMessageType.CF;
  protected String contentType = HEAD_CONTENT_TYPE_JSON;
  protected Map<String, Object> headers = new HashMap<String, Object>();
  //message content
  protected String content;


  /**
   * Lets subclasses build a message with no content, as the BinaryAgentMessage byte-array
   * constructors do.
   */
  protected AgentMessage() {
    setMessageType(NatsMessageType.CF);
    setContentType(HEAD_CONTENT_TYPE_JSON);
  }

  public AgentMessage(String msg) {
    setMessageType(NatsMessageType.CF);
    setContentType(HEAD_CONTENT_TYPE_JSON);
    setContent(msg);

  }


  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public NatsMessageType getMessageType() {
    return messageType;
  }

  public void setMessageType(NatsMessageType messageType) {
    this.messageType = messageType;
    this.getHeaders().put(HEAD_MESSAGE_TYPE, messageType.toString());
  }


  /**
   * Only "CF", in any case, changes the type; any other string is ignored, and null throws
   * NullPointerException.
   */
  public void setMessageType(String messageType) {
    if (messageType.equalsIgnoreCase("CF")) {
      this.setMessageType(NatsMessageType.CF);
    }
  }

  public String getContentType() {
    return contentType;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
    this.getHeaders().put(HEAD_CONTENT_TYPE, contentType);
  }


  public Map<String, Object> getHeaders() {
    return headers;
  }


  /**
   * Merges into the existing map, so a supplied messageType or contentType entry overwrites the
   * header without changing the matching field.
   */
  public void addHeaders(Map<String, Object> headers) {
    this.headers.putAll(headers);
  }

  public void addHeader(String key, Object value) {
    this.headers.put(key, value);
  }


  /**
   * Returns null if encoding fails or content is null, because the generic catch also catches the
   * NullPointerException.
   */
  public byte[] getBody() {
    try {
      return this.content.getBytes(ENCODING);

    } catch (Exception e) {
      DLOG.error("Get content body failed, exception is " + e);
      return null;
    }

  }
}
