/*
 * Lists the three connection states that ConnectionListener.onEvent receives.
 */
package com.huawei.itpaas.paasagent.connection.api;

public enum ConnectionStatus {

    CONNECTED,
    DISCONNECTED,
    CLOSE
}
