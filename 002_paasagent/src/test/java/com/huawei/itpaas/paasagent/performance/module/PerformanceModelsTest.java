/*
 * Exercises the performance models in three areas. PerformanceInfo looks up and removes
 * Performance entries by display value. MeasureObject stores conditions and derives equality from
 * them. Event beans print their wrapped header and performance data in toString. A small helper
 * builds named Performance entries for the lookups.
 */
package com.huawei.itpaas.paasagent.performance.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.itpaas.paasagent.agentlib.model.FlumeHeader;
import com.huawei.itpaas.paasagent.agentlib.model.NoticeEventObj;
import com.huawei.itpaas.paasagent.agentlib.model.PluginPerformanceEventObj;

import java.util.Collections;

import org.junit.Test;

public class PerformanceModelsTest {

    /**
     * The display value is the name used for lookup; putting into getDataMap relies on a new
     * Performance already having a map.
     */
    private static Performance performance(String name) {
        Performance p = new Performance();
        p.setDisplayValue(name);
        p.getDataMap().put("value", "1");
        return p;
    }

    @Test
    public void performanceGetAndRemoveByName() {
        PerformanceInfo info = new PerformanceInfo();
        Performance cpu = performance("cpu");
        info.getPerformanceList().add(performance("mem"));
        info.getPerformanceList().add(cpu);
        // Lookup returns the stored instance itself, matched by display value; an unknown name
        // gives null.
        assertSame(cpu, info.getPerformance("cpu"));
        assertNull(info.getPerformance("disk"));
        info.removePerformance("cpu");
        // Removing an absent name changes nothing, so only "mem" is left.
        info.removePerformance("disk");
        assertNull(info.getPerformance("cpu"));
        assertEquals(1, info.getPerformanceList().size());
    }

    @Test
    public void measureObjectConditionsAndEquality() throws Exception {
        MeasureObject a = new MeasureObject();
        a.setMeasureObjName("a");
        a.setCondition("ip", "host-1");
        MeasureObject b = new MeasureObject();
        b.setMeasureObjName("b");
        // setCondition is expected to work even after the condition map has been set to null.
        b.setConditionMap(null);
        b.setCondition("ip", "host-1");
        assertEquals("host-1", a.getCondition("ip"));
        // The objects have different names yet are equal, so equality and hashCode follow the
        // conditions only; the extra condition at 750 breaks it.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.setCondition("port", "80");
        assertNotEquals(a, b);
        // A missing condition throws an exception with message "No such value port" rather than
        // returning null.
        try {
            a.getCondition("port");
            fail();
        } catch (Exception e) {
            assertEquals("No such value port", e.getMessage());
        }
    }

    @Test
    public void eventBeansToString() {
        FlumeHeader header = new FlumeHeader();
        header.setHeaders(Collections.singletonMap("host", "agent-1"));
        NoticeEventObj notice = new NoticeEventObj();
        notice.setFlumeHeader(header);
        notice.setNoticeInfo("disk full");
        assertTrue(notice.toString(), notice.toString().contains("noticeInfo=disk full"));
        // The notice's text includes the nested header map entry as host=agent-1.
        assertTrue(notice.toString(), notice.toString().contains("host=agent-1"));

        PluginPerformanceEventObj perf = new PluginPerformanceEventObj();
        PerformanceInfo info = new PerformanceInfo();
        info.setNameSpace("ns.os");
        info.getPerformanceList().add(performance("cpu"));
        perf.setPerformanceInfo(info);
        // PerformanceInfo prints its namespace as "nameSpace: ns.os", while the Performance entry
        // shows the reflection form displayValue=cpu.
        assertTrue(perf.toString(), perf.toString().contains("nameSpace: ns.os"));
        assertTrue(perf.toString(), perf.toString().contains("displayValue=cpu"));
    }
}
