package com.huawei.itpaas.paasagent.performance.api;

import com.huawei.itpaas.paasagent.performance.module.PerformanceInfo;

/**
 * Data reporting interface.
 */

public interface SendPerfDataService {

    /**
     * Reporting performance information to server.
     *
     * @param perfInfo
     *            an instance of PerformanceInfo.
     */
    void sendPerfData(PerformanceInfo perfInfo);
}
