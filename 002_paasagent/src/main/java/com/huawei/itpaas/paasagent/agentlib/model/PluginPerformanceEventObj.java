/*
 * Bundles a FlumeHeader with one PerformanceInfo, the same pair
 * FlumeRpcClient.sendPluginPerformance takes, and offers plain accessors plus a reflective
 * multi-line toString.
 */
package com.huawei.itpaas.paasagent.agentlib.model;

import com.huawei.itpaas.paasagent.performance.module.PerformanceInfo;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class PluginPerformanceEventObj {
    private FlumeHeader flumeHeader;
    private PerformanceInfo performanceInfo;

    /**
     * @return the performanceInfo
     */
    public PerformanceInfo getPerformanceInfo() {
        return performanceInfo;
    }

    /**
     * @param performanceInfo the performanceInfo to set
     */
    public void setPerformanceInfo(PerformanceInfo performanceInfo) {
        this.performanceInfo = performanceInfo;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Reflection picks up both fields, each printed through its own toString, so a field added
        // later appears without editing this method.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * @return the flumeHeader
     */
    public FlumeHeader getFlumeHeader() {
        return flumeHeader;
    }

    /**
     * @param flumeHeader the flumeHeader to set
     */
    public void setFlumeHeader(FlumeHeader flumeHeader) {
        this.flumeHeader = flumeHeader;
    }
}
