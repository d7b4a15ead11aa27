package com.huawei.itpaas.paasagent.nats.api;

import com.huawei.itpaas.paasagent.exception.AgentException;

/**
 * nats message subscriber
 */
public interface MessageSubscriber {

    /**
     * Supplies the service name and match destination for this subscriber.
     */
    SubscribeInfo getSubscribeInfo();

    /**
     * onReceive message handler
     *
     * @param msg
     * @throws AgentException
     */
    void onReceive(AgentMessage msg) throws AgentException;

    /**
     * onFailure message handler
     *
     * @param msg
     */
    void onFailure(AgentMessage msg, AgentException exception);
}
