/*
 * Checks that regexMatch needs the whole string to match, and that UniIdGenerator gives distinct
 * ids in lowercase 8-4-4-4-12 hex form.
 */
package com.huawei.itpaas.paasagent.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilTest {

    @Test
    public void wholeStringMatches() {
        assertTrue(RegexUtil.regexMatch("agent-01", "[a-z]+-\\d+"));
        // The trailing "x" makes it fail, so a match inside the string is not enough.
        assertFalse(RegexUtil.regexMatch("agent-01x", "[a-z]+-\\d+"));
    }

    @Test
    public void uniqueIds() {
        String id = UniIdGenerator.getUniID();
        assertTrue(id, id.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        assertNotEquals(id, UniIdGenerator.getUniID());
    }
}
