/*
 * Holds the data for one indicator: a display name that PerformanceInfo uses as its lookup key, a
 * map of measure reporting names and a map of data values. The getters hand out the live maps, so
 * changes callers make through them show up in this object.
 */
package com.huawei.itpaas.paasagent.performance.module;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 一个指标的数据单
 *
 */
public class Performance implements Serializable {
    private static final long serialVersionUID = -47662407404344074L;

    /**
     * Setters accept only ConcurrentHashMap even though getters expose plain Map; both maps reject
     * null keys and values.
     */
    private ConcurrentHashMap<String, String> measureMap = new ConcurrentHashMap<String, String>();

    private ConcurrentHashMap<String, String> dataMap = new ConcurrentHashMap<String, String>();

    private String displayValue;

    /**
     * 获取指标上报名称MAP
     *
     * @return 指标上报名称MAP
     */
    public Map<String, String> getMeasureMap() {
        return measureMap;
    }

    /**
     * 设置指标上报名称MAP
     * @param measureMap 指标上报名称MAP
     */
    public void setMeasureMap(ConcurrentHashMap<String, String> measureMap) {
        this.measureMap = measureMap;
    }

    /**
     * 获取数据MAP
     * @return 数据MAP
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }

    /**
     * 设置数据MAP
     * @param dataMap 数据MAP
     */
    public void setDataMap(ConcurrentHashMap<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * 获取指标名称
     * @return 指标名称
     */
    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * 指标名称
     * @param displayValue 指标名称
     */
    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    @Override
    public String toString() {
        // Prints every field, including both maps, one per line via reflection.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
