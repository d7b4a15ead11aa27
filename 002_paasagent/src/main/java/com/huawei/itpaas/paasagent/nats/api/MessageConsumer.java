package com.huawei.itpaas.paasagent.nats.api;

import com.huawei.itpaas.paasagent.exception.AgentException;

/**
 * nats message consumer
 */
public interface MessageConsumer {

    ConsumeInfo getConsumeInfo();

    /**
     * Given to onReceive for answering the received message. Sending either a reply or a failure
     * can itself throw AgentException.
     */
    public interface AyncReplier {

        /**
         * send success reply
         *
         * @param msg
         * @throws AgentException
         */
        void sendReply(AgentMessage msg) throws AgentException;

        /**
         * send failure reply
         *
         * @param exception
         * @throws AgentException
         */
        void sendFailure(AgentException exception) throws AgentException;
    }

    /**
     * onReceive message handler
     *
     * @param message
     * @param replier
     * @throws AgentException
     */
    void onReceive(AgentMessage message, AyncReplier replier) throws AgentException;

    /**
     * Declares no checked exception, so a failure here must be handled inside the method.
     */
    void onFailure(AgentMessage message, AgentException exception);
}
