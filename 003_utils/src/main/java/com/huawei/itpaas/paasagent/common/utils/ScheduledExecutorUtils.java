/*
 * Wraps a private scheduled thread pool per instance, so callers can queue one-shot or fixed-rate
 * Runnables with millisecond timings and later stop the pool. Each add validates its arguments and
 * returns false instead of throwing. The task name is used only in log lines, tagged with an id
 * derived from the pool's hash code. After shutdown or shutdownForced, the executor rejects
 * further schedule calls.
 */
package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 基于{@link java.util.concurrent.ScheduledExecutorService}的定时任务执行器工具。
 * 
 * 
 */
public class ScheduledExecutorUtils {
    private static final DebugLog DLOG = LogFactory.getDebugLog(ScheduledExecutorUtils.class);

    /**
     * With one thread, tasks on a default instance run one after another, never in parallel.
     */
    private static int DEFAULT_CORE_POOL_SIZE = 1; // 默认核心线程数

    private ScheduledExecutorService scheduExec = null;
    private String curObjId = null;

    public ScheduledExecutorUtils() {
        this(DEFAULT_CORE_POOL_SIZE);
    }

    public ScheduledExecutorUtils(int corePoolSize) {
        scheduExec = Executors.newScheduledThreadPool(corePoolSize);
        // Used only as a log tag; hash codes are not guaranteed unique.
        curObjId = "execTask" + scheduExec.hashCode();
    }

    /**
     * 添加一次性定时任务
     * 
     * @param name 任务名称
     * @param task 任务
     * @param delay 执行延迟，单位为毫秒
     * @return boolean, true表示成功, false表示失败
     */
    public boolean addTask(String name, Runnable task, long delay) {
        if (name == null || name.trim().length() <= 0 || task == null || delay < 0) {
            DLOG.info("scheduled executor: add task, invalid. curId=" + curObjId + ", name=" + name
                      + ", task=" +task + ", delay=" + delay);
            return false;
        } // :~ end of if

        scheduExec.schedule(task, delay, TimeUnit.MILLISECONDS);
        DLOG.info("scheduled executor: add task, ok. curId=" + curObjId + ", name=" + name
                  + ", task=" + task.getClass());
        return true;
    }

    /**
     * 添加固定间隔的循环任务
     * 
     * @param name 任务名称
     * @param task 任务
     * @param initialDelay 首次执行延迟，单位为毫秒
     * @param period 任务执行间隔周期，单位为毫秒
     * @return boolean, true表示成功, false表示失败
     */
    public boolean addTask(String name, Runnable task, long initialDelay, long period) {
        if (name == null || name.trim().length() <= 0 || task == null || initialDelay < 0 || period <= 0) {
            DLOG.info("scheduled executor: add task, invalid. curId=" + curObjId + ", name=" + name
                      + ", task=" + task + ", initialDelay=" + initialDelay + ", period=" + period);
            return false;
        } // :~ end of if

        // period must be positive because scheduleAtFixedRate throws IllegalArgumentException for
        // zero or negative values. A run that overruns the period delays the next start rather
        // than overlapping it.
        scheduExec.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS);
        DLOG.info("scheduled executor: add task, ok. curId=" + curObjId + ", name=" + name
                  + ", task=" + task.getClass());
        return true;
    }

    /**
     * 关闭执行器
     */
    public void shutdown() {
        if (scheduExec != null) {
            // Orderly shutdown: under ScheduledThreadPoolExecutor defaults, pending one-shot
            // delays still run, but periodic tasks stop.
            scheduExec.shutdown();
            DLOG.info("scheduled executor: shutdown, ok. curObjId="+curObjId);
        }
    }

    /**
     * 强行关闭执行器（请在没有后续任务或强制终止任务的情况下使用）
     */
    public void shutdownForced() {
        if (scheduExec != null) {
            List<Runnable> tasks = scheduExec.shutdownNow();
            DLOG.info("scheduled executor: shutdown forced, ok. curObjId=" + curObjId
                      + ", tasks=" + tasks);
        }
    }
}
