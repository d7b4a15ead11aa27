package com.huawei.itpaas.common.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SystemUtilTest {

    @Test
    public void valueOnlyWhenItMatches() {
        System.setProperty("systemutil.test", "/opt/uniagent");
        assertEquals("/opt/uniagent", SystemUtil.getProperty("systemutil.test", "[a-z/]+"));
        assertEquals("/opt/uniagent", SystemUtil.getProperty("systemutil.test", null));
        assertNull(SystemUtil.getProperty("systemutil.test", "[0-9]+"));
        assertNull(SystemUtil.getProperty("systemutil.none", null));
        System.setProperty("systemutil.test", "/opt/uni\u00e9agent\u0001");
        assertEquals("/opt/uniagent", SystemUtil.getProperty("systemutil.test", null));

        String path = System.getenv("PATH");
        assertEquals(path, SystemUtil.getEnv("PATH", ".+"));
        assertNull(SystemUtil.getEnv("PATH", "[0-9]+"));
        assertNull(SystemUtil.getEnv("SYSTEMUTIL_NONE", null));
    }
}
