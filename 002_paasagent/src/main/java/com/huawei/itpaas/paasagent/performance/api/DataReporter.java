package com.huawei.itpaas.paasagent.performance.api;

import com.huawei.itpaas.paasagent.performance.module.PerformanceInfo;

/**
 * 数据上报回调接口
 *
 */

public interface DataReporter {

    /**
     * 数据上报方法
     * @param perfInfo 数据
     */
    void report(PerformanceInfo perfInfo);
}
