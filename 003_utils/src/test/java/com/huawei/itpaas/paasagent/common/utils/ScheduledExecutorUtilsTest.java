/*
 * Tests that ScheduledExecutorUtils runs one-shot delayed tasks and fixed-rate tasks. It also
 * checks that no run happens once shutdown has settled, and that addTask refuses bad arguments by
 * returning false. Latches let the test wait for runs without fixed sleeps.
 */
package com.huawei.itpaas.paasagent.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ScheduledExecutorUtilsTest {

    @Test
    public void oneShotAndFixedRateTasksRunUntilShutdown() throws Exception {
        ScheduledExecutorUtils exec = new ScheduledExecutorUtils(2);
        final CountDownLatch once = new CountDownLatch(1);
        final CountDownLatch thrice = new CountDownLatch(3);
        final AtomicInteger runs = new AtomicInteger();
        // One-shot task with a delay of 10; addTask returns true when accepted.
        assertTrue(exec.addTask("once", new Runnable() {
            public void run() {
                once.countDown();
            }
        }, 10));
        // Initial delay 0 and period 10; the latch needs three runs to prove it repeats.
        assertTrue(exec.addTask("rate", new Runnable() {
            public void run() {
                runs.incrementAndGet();
                thrice.countDown();
            }
        }, 0, 10));
        // Bounded waits, so a task that never runs fails the test instead of hanging it.
        assertTrue(once.await(5, TimeUnit.SECONDS));
        assertTrue(thrice.await(5, TimeUnit.SECONDS));

        exec.shutdown();
        Thread.sleep(50); // a run under way when it shut down ends
        // Count taken once any run under way has ended; it must not grow over the next 100 ms.
        int afterShutdown = runs.get();
        Thread.sleep(100);
        assertEquals(afterShutdown, runs.get());
    }

    @Test
    public void invalidArgumentsRefused() {
        ScheduledExecutorUtils exec = new ScheduledExecutorUtils();
        Runnable task = new Runnable() {
            public void run() {
            }
        };
        // A null or blank name, a null task, or a negative delay or period each make addTask
        // return false.
        assertFalse(exec.addTask(null, task, 0));
        assertFalse(exec.addTask(" ", task, 0));
        assertFalse(exec.addTask("t", null, 0));
        assertFalse(exec.addTask("t", task, -1));
        assertFalse(exec.addTask(null, task, 0, 1));
        assertFalse(exec.addTask("t", null, 0, 1));
        assertFalse(exec.addTask("t", task, -1, 1));
        assertFalse(exec.addTask("t", task, 0, -1));
        // Stops the executor's threads even though no task was added.
        exec.shutdownForced();
    }
}
