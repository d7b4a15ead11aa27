package com.huawei.itpaas.paasagent.ne.api;

/**
 * NE manager interface.
 *
 */
public interface NEManager {

    /**
     * Get a NEID by the moduleID provided.
     *
     * @param moduleID
     *            the given moduleID
     * @return the NEID
     */
    String getNEIDbyModuleID(String moduleID);

}
