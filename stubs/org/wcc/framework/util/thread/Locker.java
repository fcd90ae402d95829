/*
 * Stand-in for the outside org.wcc.framework library: a one-time latch.
 */
package org.wcc.framework.util.thread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Locker {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void unlock() {
        latch.countDown();
    }

    /**
     * Returns once unlock() has been called, at once if it already was, or when the time is up.
     */
    public void lockForTime(long millis) throws InterruptedException {
        latch.await(millis, TimeUnit.MILLISECONDS);
    }
}
