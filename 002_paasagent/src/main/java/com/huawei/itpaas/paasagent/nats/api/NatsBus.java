package com.huawei.itpaas.paasagent.nats.api;

import com.huawei.itpaas.paasagent.exception.AgentException;

/**
 * nats bus
 */
public interface NatsBus {

  /**
   * send message
   * @param subject
   * @param msg
   * @throws AgentException
   */
  public void publish(String subject, AgentMessage msg) throws AgentException;

  /**
   * send message
   * @param subject
   * @param msg
   * @throws AgentException
   */
  public void publish(String subject, AgentMessage msg, MessageCallBackHandler... msgHandler) throws AgentException;

  /**
   * subcribe
   * @param serviceName
   * @param subscribers
   */
  public void subscribe(String serviceName, MessageSubscriber... subscribers);

  /**
   * unsubcribe
   * @param subscribers
   */
  public void unsubscribe(MessageSubscriber... subscribers);


}
