/*
 * Groups the Performance entries of one collection result with its namespace, measurement unit and
 * list of measured objects, and is the value that DataReporter.report and
 * SendPerfDataService.sendPerfData receive. Entries are found and removed by comparing a name with
 * each Performance's display value. getPerformanceList returns the same ArrayList that those
 * lookups scan, and nothing here synchronizes access to it.
 */
package com.huawei.itpaas.paasagent.performance.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  性能指标
 *
 */
public class PerformanceInfo implements Serializable {
    private static final long serialVersionUID = 8397945968738880558L;

    @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "SE_BAD_FIELD", justification = "此处屏蔽findbugs检查，原因是没有传输不需要序列化")
    private List<Performance> performanceList = new ArrayList<Performance>();
    private String nameSpace;
    private String measUnit;
    @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "SE_BAD_FIELD", justification = "此处屏蔽findbugs检查，原因是没有传输不需要序列化")
    private List<MeasureObject> measureObjects = new ArrayList<MeasureObject>();

    /**
     * 获取采集对象列表
     * @return 采集对象列表
     */
    public List<MeasureObject> getMeasureObjects() {
        return measureObjects;
    }

    /**
     * 设置采集对象列表
     * @param measureObjects 采集对象列表
     */
    public void setMeasureObjects(List<MeasureObject> measureObjects) {
        this.measureObjects = measureObjects;
    }

    /**
     * 获取编组ID
     * @return 编组ID
     */
    public String getMeasUnit() {
        return measUnit;
    }

    /**
     * 设置编组ID
     * @param measUnit 编组ID
     */
    public void setMeasUnit(String measUnit) {
        this.measUnit = measUnit;
    }

    /**
     * 获取命名空间
     * @return 命名空间
     */
    public String getNameSpace() {
        return nameSpace;
    }

    /**
     * 设置命名空间
     * @param nameSpace 命名空间
     */
    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    public Performance getPerformance(String measureName) {
        // Scans in list order and returns the first entry whose display value equals measureName,
        // or null when none does; a null measureName throws NullPointerException, while entries
        // with a null display value are simply skipped.
        for (Performance perfor : this.performanceList) {
            if (measureName.equals(perfor.getDisplayValue())) {
                return perfor;
            }
        }
        return null;
    }

    public void removePerformance(String measureName) {
        for (Performance perfor : this.performanceList) {
            if (measureName.equals(perfor.getDisplayValue())) {
                // The break right after removing is needed, because continuing the for-each over
                // the modified ArrayList would throw ConcurrentModificationException. Only the
                // first match is removed, and since Performance does not override equals, remove
                // drops that very instance.
                this.performanceList.remove(perfor);
                break;
            }
        }
    }

    public List<Performance> getPerformanceList() {
        return performanceList;
    }

    public void setPerformanceList(List<Performance> performanceList) {
        this.performanceList = performanceList;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // measureObjects are not printed; each Performance follows on its own line.
        buf.append("result: ").append("nameSpace: ").append(nameSpace).append(" ,").append("measUnit: ").append(measUnit).append(" ,").append("date: ");
        for (Performance data : performanceList) {
            buf.append(data.toString()).append("\n");
        }
        return buf.toString();
    }

}
