/*
 * Stand-in for the maker's logging library (com.huawei.cloudcube.common.log),
 * which is not served: each call is handed on to an SLF4J logger.
 */
package com.huawei.cloudcube.common.log;

import org.slf4j.Logger;

public class DebugLog {

    private final Logger logger;

    DebugLog(Logger logger) {
        this.logger = logger;
    }

    public void error(String msg) {
        logger.error(msg);
    }

    public void error(String msg, Throwable t) {
        logger.error(msg, t);
    }

    public void warn(String msg) {
        logger.warn(msg);
    }

    public void info(String msg) {
        logger.info(msg);
    }

    /**
     * Logs at debug level.
     *
     * @param format the message with a {} pattern
     * @param arg the value put in place of the pattern
     */
    public void debug(String format, Object arg) {
        logger.debug(format, arg);
    }
}
