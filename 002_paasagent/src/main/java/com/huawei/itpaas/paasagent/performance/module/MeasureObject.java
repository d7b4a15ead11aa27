/*
 * Describes one measured object by a name plus a map of condition name to value. Equality and
 * hashing rest on the condition map only, so two objects with equal conditions but different names
 * compare equal. Conditions are written with setCondition and read with getCondition, which throws
 * a checked Exception when the name is absent rather than returning null.
 */
package com.huawei.itpaas.paasagent.performance.module;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 对象--类似于IP地址
 *
 */
public class MeasureObject implements Serializable {
    private static final long serialVersionUID = -6309438610355841719L;
    /**
     * 采集对象名称
     */
    private String measureObjName;

    /**
     * Starts empty, and setConditionMap stores the caller's map reference in its place.
     * ConcurrentHashMap rejects null keys and values, so setCondition with either one null throws
     * NullPointerException.
     */
    private ConcurrentHashMap<String, String> conditionMap = new ConcurrentHashMap<String, String>();

    public String getMeasureObjName() {
        return measureObjName;
    }

    public void setMeasureObjName(String measureObjName) {
        this.measureObjName = measureObjName;
    }

    /**
     * 获取条件Map
     * @return 条件Map
     */
    public ConcurrentHashMap<String, String> getConditionMap() {
        return conditionMap;
    }

    /**
     * 设置条件Map
     * @param conditionMap 条件Map
     */
    public void setConditionMap(ConcurrentHashMap<String, String> conditionMap) {
        this.conditionMap = conditionMap;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // measureObjName is left out to stay consistent with equals; for an empty map the result
        // is 31 * 1 + 0 = 31.
        result = prime * result + ((conditionMap == null) ? 0 : conditionMap.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MeasureObject other = (MeasureObject) obj;
        if (conditionMap == null) {
            if (other.conditionMap != null) {
                return false;
            }
        } else if (!conditionMap.equals(other.conditionMap)) {
            return false;
        }
        return true;
    }

    /**
     * 设置条件
     * @param conditionName 条件名称
     * @param conditionValue 条件值
     */
    public void setCondition(String conditionName, String conditionValue) {
        // Recreates the map if setConditionMap was given null, so a condition can still be stored
        // afterwards.
        if (conditionMap == null) {
            conditionMap = new ConcurrentHashMap<String, String>();
        }
        conditionMap.put(conditionName, conditionValue);
    }

    /**
     * 获取条件值
     * @param conditionName 条件名称
     * @return 条件值
     * @throws Exception 条件不存在时抛出
     */
    public String getCondition(String conditionName) throws Exception {
        // containsKey is checked first because get would return null for a missing name; if the
        // map was set to null, this call throws NullPointerException instead.
        if(conditionMap.containsKey(conditionName))
        {
            return conditionMap.get(conditionName);
        }
        else
        {
            Exception e = new Exception("No such value " + conditionName);
            throw e;
        }
    }

    @Override
    public String toString() {
        return "MeasureObject [conditionMap=" + conditionMap + "]";
    }
}
