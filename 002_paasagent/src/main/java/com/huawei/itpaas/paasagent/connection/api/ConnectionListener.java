package com.huawei.itpaas.paasagent.connection.api;

/**
 * Receives a ConnectionStatus together with the remote URL and an int exception type.
 */
public interface ConnectionListener {

    /**
     * event callback function
     * @param status connection status
     * @param remoteUrl connection url
     * @param exceptionType connection exception type
     */
    void onEvent(ConnectionStatus status, String remoteUrl, int exceptionType);
}
