package com.huawei.itpaas.paasagent.module.capability.api;

/**
 * Common capability interface
 */
public interface Capability {

    /**
     * invoke the capability
     *
     * @param method
     * @param req
     * @return string
     */
    public String invoke(String method, String req);

    /**
     * get capability type
     * @return
     */
    public String getType();
}
