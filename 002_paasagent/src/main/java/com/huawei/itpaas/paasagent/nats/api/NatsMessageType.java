package com.huawei.itpaas.paasagent.nats.api;

/**
 * nats message type
 */
public enum NatsMessageType {
    /**
     * The only value. AgentMessage.setMessageType(String) maps "CF" to it.
     */
    CF
}
