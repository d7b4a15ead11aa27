/*
 * Declares the measurement operations of a performance capability: listing measurement objects in
 * full or between a start and end number, switching one object on or off, and reading values for
 * one object or for a batch list.
 */
package com.huawei.itpaas.paasagent.module.capability.api;

import com.huawei.itpaas.paasagent.agentlib.model.MeasObjectBean;
import com.huawei.itpaas.paasagent.agentlib.model.MeasObjectBeanList;
import com.huawei.itpaas.paasagent.agentlib.model.MeasObjectValues;

import java.util.List;

public interface PerformanceCapability {

    List<MeasObjectBean> getMeasurementObjects();

    List<MeasObjectBean> getMeasurementObjectsWithPagination(int startNum, int endNum);

    Boolean openMeasureObject(MeasObjectBean obj, Boolean isOpen);

    List<String> getMeasureValue(MeasObjectBean obj, List<String> list);

    List<MeasObjectValues> batchGetMeasureValue(MeasObjectBeanList obj, List<String> list);

}
