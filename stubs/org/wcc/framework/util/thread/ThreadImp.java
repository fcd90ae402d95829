/*
 * Stand-in for the outside org.wcc.framework library: a thread that runs a routine in cycles.
 */
package org.wcc.framework.util.thread;

import org.wcc.framework.log.AppLogger;

/**
 * Once started, runs routine() at once, then again interval ms after each run ends. A run still
 * going after timeout ms has timed out: end() is called, which breaks the run off.
 */
public abstract class ThreadImp extends Thread {
    private static final AppLogger LOG = AppLogger.getInstance(ThreadImp.class);

    public enum TimeOutMode {
        BreakOffAndStartAgain
    }

    private final long timeout;

    private final long interval;

    private final TimeOutMode mode;

    /**
     * The thread of the current run.
     */
    private volatile Thread runner;

    public ThreadImp(String name, long timeout, long interval, TimeOutMode mode) {
        super(name);
        this.timeout = timeout;
        this.interval = interval;
        this.mode = mode;
    }

    protected abstract void routine() throws Throwable;

    /**
     * Called when a run has timed out: breaks the run off.
     */
    protected void end() {
        Thread current = runner;
        if (current != null) {
            current.interrupt();
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                runner = new Thread(new Runnable() {
                    public void run() {
                        try {
                            routine();
                        } catch (Throwable e) {
                            LOG.error("Routine of {} failed.", getName(), e);
                        }
                    }
                }, getName() + "-routine");
                runner.start();
                runner.join(timeout);
                if (runner.isAlive()) {
                    LOG.warn("Routine of {} timed out after {} ms, mode {}.", getName(), timeout, mode);
                    end();
                }
                Thread.sleep(interval);
            }
        } catch (InterruptedException e) {
            LOG.warn("{} interrupted.", getName());
        }
    }
}
