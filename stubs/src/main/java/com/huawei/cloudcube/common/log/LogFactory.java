/*
 * Stand-in for the maker's logging library (com.huawei.cloudcube.common.log),
 * which is not served: it hands each logger on to SLF4J.
 */
package com.huawei.cloudcube.common.log;

import org.slf4j.LoggerFactory;

public final class LogFactory {

    private LogFactory() {
    }

    /**
     * Gets the debug log of a class.
     *
     * @param clazz the class that logs
     * @return its debug log
     */
    public static DebugLog getDebugLog(Class<?> clazz) {
        return new DebugLog(LoggerFactory.getLogger(clazz));
    }
}
