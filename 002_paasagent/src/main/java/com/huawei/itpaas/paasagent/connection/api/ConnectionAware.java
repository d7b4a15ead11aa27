package com.huawei.itpaas.paasagent.connection.api;

/**
 * Exposes the current connection status and lets ConnectionListener instances be added or removed.
 */
public interface ConnectionAware {

    /**
     * get connection status
     * @return connection status
     */
    ConnectionStatus getConnectionStatus();

    /**
     * add connection listener
     */
    public void addConnectionListener(ConnectionListener listener);

    /**
     * remove connection listener
     */
    public void removeConnectionListener(ConnectionListener listener);

}
