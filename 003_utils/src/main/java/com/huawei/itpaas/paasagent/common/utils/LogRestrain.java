package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;

/**
 * This class is used to restrain the logs displayed.
 * to prevent too many logs output is displayed
 */
public class LogRestrain {
    private static final DebugLog DLOG = LogFactory.getDebugLog(LogRestrain.class);

    private int MAX_TIMES_OF_CONTINUED_FAILS = 100; // max times of not recording log.
    private int MIN_TIMES_OF_CONTINUED_FAILS = 3; // min times of not recording log

    private long continuedLogTimes = 0;

    public LogRestrain() {
        continuedLogTimes = 0;
    }

    public LogRestrain(int min_continued_fails, int max_continued_fails) {
        continuedLogTimes = 0;
        MAX_TIMES_OF_CONTINUED_FAILS = max_continued_fails;
        MIN_TIMES_OF_CONTINUED_FAILS = min_continued_fails;
    }

    public void reset() {
        this.continuedLogTimes = 0;
    }

    /**
     * Counts every call since reset. With the defaults 3 and 100, calls 1-3 and 100, 200 and so on
     * return true, and calls 4-99 return false.
     */
    public boolean isLogCanDisplay() {
        this.continuedLogTimes++;
        // The max value must not be zero. Once the count passes min, the modulo would throw
        // ArithmeticException.
        if ((this.continuedLogTimes > MIN_TIMES_OF_CONTINUED_FAILS)
                && ((this.continuedLogTimes % MAX_TIMES_OF_CONTINUED_FAILS) != 0)) {
            return false;
        }
        if (this.continuedLogTimes >= MAX_TIMES_OF_CONTINUED_FAILS) {
            // The number logged is the running total of calls since reset, not the count
            // suppressed since the last shown message.
            DLOG.warn(this.continuedLogTimes + " logs is not displayed before the below message.");
        }
        return true;
    }

}
