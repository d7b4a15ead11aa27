package com.huawei.itpaas.paasagent.common.constants;

/**
 * The address of one Flume sink, as the flume security file holds it.
 */
public class SinkInfo {

    private String ip;

    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
