package com.huawei.itpaas.paasagent.nats.api;

import com.huawei.itpaas.paasagent.exception.AgentException;

/**
 * nats send message call back handler
 */
public interface MessageCallBackHandler {

    /**
     * The time unit of this timeout is not fixed by this interface.
     */
    long getTimeout();

    /**
     * onSuccess message handler
     */
    void onSuccess(AgentMessage msg);
    /**
     * onFailure message handler
     */
    void onFailure(AgentException exception);

}
