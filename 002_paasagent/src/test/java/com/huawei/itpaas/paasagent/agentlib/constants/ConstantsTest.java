/*
 * Checks lookups of the agent constant enums by numeric id or string key, and how
 * CollectedMsgObject resolves its type enum. Unknown ids, unknown keys and null are expected to
 * give null rather than an exception.
 */
package com.huawei.itpaas.paasagent.agentlib.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.itpaas.paasagent.agentlib.model.CollectedMsgObject;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void lookupsByIdOrKey() {
        assertEquals(EventType.PROCESSING_ERROR_ALARM, EventType.getEnumByKey(3));
        assertEquals(EventType.HEARTBEAT, EventType.getEventType(21));
        // Every EventType must come back from getEventType with its own id, so ids are expected to
        // be unique.
        for (EventType type : EventType.values()) {
            assertEquals(type, EventType.getEventType(type.getId()));
        }
        // Neither 0 nor 22 maps to an EventType, while 21 does.
        assertNull(EventType.getEnumByKey(0));
        assertNull(EventType.getEnumByKey(22));

        assertEquals(AlarmSeverity.CLEARED, AlarmSeverity.getEnumByKey(5));
        // AlarmSeverity has a type at 0, unlike EventType.
        assertEquals(AlarmSeverity.INDETERMINATE, AlarmSeverity.getEnumByKey(0));
        assertNull(AlarmSeverity.getEnumByKey(6));
        assertEquals(AlarmClearedType.ADMC, AlarmClearedType.getEnumByKey(2));
        assertNull(AlarmClearedType.getEnumByKey(-1));

        // Key lookup trims surrounding spaces, while a key that is only a prefix, such as
        // "pagt.om", matches nothing.
        assertEquals(CollectedMsgType.PERFPLUGIN, CollectedMsgType.getEnumByKey(" pagt.om.perfplugin "));
        assertNull(CollectedMsgType.getEnumByKey("pagt.om"));
        assertNull(CollectedMsgType.getEnumByKey(null));
    }

    @Test
    public void collectedMsgObjectFromKeyOrType() {
        // Built from a string key, the object resolves its enum; built from the enum, it fills in
        // the key string. An unknown key leaves the enum null.
        CollectedMsgObject byKey = new CollectedMsgObject("agent", "pagt.paas.event", "m");
        assertEquals(CollectedMsgType.EVENT, byKey.getTypeEnum());
        CollectedMsgObject byType = new CollectedMsgObject("agent", CollectedMsgType.TOOL, "m");
        assertEquals("pagt.om.tool", byType.getType());
        assertEquals(CollectedMsgType.TOOL, byType.getTypeEnum());
        assertNull(new CollectedMsgObject("agent", "unknown", "m").getTypeEnum());
    }
}
