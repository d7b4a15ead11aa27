/*
 * Checks that JsonParse turns a SinkInfo into compact JSON and back. Malformed JSON, an unknown
 * property, or a bare Object give null instead of an exception.
 */
package com.huawei.itpaas.paasagent.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.itpaas.paasagent.common.constants.SinkInfo;

import org.junit.Test;

public class JsonParseTest {

    @Test
    public void objectToJsonAndBack() {
        SinkInfo sink = new SinkInfo();
        sink.setIp("flume-a");
        sink.setPort(4141);
        String json = JsonParse.obj2Str(sink);
        // Fields come out in the order ip then port, with no spaces.
        assertEquals("{\"ip\":\"flume-a\",\"port\":4141}", json);
        SinkInfo back = (SinkInfo) JsonParse.str2obj(json, SinkInfo.class);
        assertEquals("flume-a", back.getIp());
        assertEquals(4141, back.getPort());
    }

    @Test
    public void badJsonOrObjectGivesNull() {
        assertNull(JsonParse.str2obj("{\"ip\":", SinkInfo.class));
        // Well-formed JSON with a property SinkInfo lacks is refused too.
        assertNull(JsonParse.str2obj("{\"unknown\":1}", SinkInfo.class));
        assertNull(JsonParse.obj2Str(new Object()));
    }
}
