/*
 * Checks LogRestrain's throttling by listing which numbered calls to isLogCanDisplay return true.
 */
package com.huawei.itpaas.paasagent.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogRestrainTest {

    /** The 1-based calls, up to the given count, that let the message through. */
    private static String passed(LogRestrain restrain, int calls) {
        StringBuilder passed = new StringBuilder();
        for (int i = 1; i <= calls; i++) {
            if (restrain.isLogCanDisplay()) {
                passed.append(i).append(' ');
            }
        }
        // The trim drops the space after the last number.
        return passed.toString().trim();
    }

    @Test
    public void firstFewThenEveryNthUntilReset() {
        // By default the first three calls pass, then only every hundredth.
        assertEquals("1 2 3 100 200", passed(new LogRestrain(), 250));

        LogRestrain restrain = new LogRestrain(2, 5);
        // With arguments 2 and 5, calls 1 and 2 pass, then calls 5 and 10.
        assertEquals("1 2 5 10", passed(restrain, 12));
        // The reset restarts the count, so calls 1 and 2 pass again.
        restrain.reset();
        assertEquals("1 2", passed(restrain, 4));
    }
}
