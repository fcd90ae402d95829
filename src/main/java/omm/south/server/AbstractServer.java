/*
 * Base for Thrift servers that runs the subclass's startServer on a dedicated named thread,
 * retrying up to tryTimes times and exiting the process if every attempt fails. A processor must
 * be registered before start. Tuning values such as read buffer size, dead-socket timeout and
 * selector threads are stored here for subclasses to read when they build the server. start waits
 * a few seconds for an early failure and otherwise treats the server as running, because a
 * successful startServer blocks in serve.
 */
package omm.south.server;

import java.net.InetSocketAddress;
import java.util.Locale;

import org.apache.thrift.TBaseProcessor;
import org.wcc.framework.log.AppLogger;
import org.wcc.framework.util.thread.Locker;

public abstract class AbstractServer {
    /**
     * START_TIME_WAIT.
     */
    private static final int START_TIME_WAIT = 5000;
    /**
     * TRY_TIME.
     */
    private static final int TRY_TIMES = 3;
    /**
     * MAX_READ_BUFFER.
     */
    private static final int MAX_READ_BUFFER_BYTES = 1024 * 1024 * 1024;

    private static final AppLogger LOG = AppLogger
            .getInstance(AbstractServer.class);
    /**
     * 超时时间
     */
    private int clientTimeout;
    /**
     * 绑定IP地址
     */
    private InetSocketAddress bindAddr;
    /**
     * 接收缓冲区大小
     */
    private int maxReadBufferBytes;

    /**
     * 重试次数
     */
    private int tryTimes = TRY_TIMES;

    private long deadSocketTimeout = 0;

    /**
     * A value of 0 or less lets subclasses choose; ThriftServerImp then uses the worker thread
     * count.
     */
    private int selectorThreads = 0;

    private TBaseProcessor processor;

    public AbstractServer(InetSocketAddress bindAddr, int clientTimeout) {
        super();
        this.bindAddr = bindAddr;
        this.clientTimeout = clientTimeout;
        maxReadBufferBytes = MAX_READ_BUFFER_BYTES;
    }

    public void setMaxReadBufferBytes(int maxReadBufferBytes) {
        this.maxReadBufferBytes = maxReadBufferBytes;
    }

    public int getMaxReadBufferBytes() {
        return maxReadBufferBytes;
    }

    public long getDeadSocketTimeout() {
        return deadSocketTimeout;
    }

    public int getSelectorThreads() {
        return selectorThreads;
    }

    public void registerProcessor(TBaseProcessor theProcessor) {
        this.processor = theProcessor;

    }

    public void setDeadSocketTimeout(long deadSocketTimeout) {
        this.deadSocketTimeout = deadSocketTimeout;
    }

    public void setSelectorThreads(int iSelectorThreads) {
        this.selectorThreads = iSelectorThreads;
    }

    /**
     * @param workThreadAmount
     */
    public void start(final int workThreadAmount) throws ThriftServerException {

        if (0 >= workThreadAmount) {
            throw new ThriftServerException(
                    "workThreadAmount is less than or equal to 0");
        }
        if (processor == null) {
            throw new ThriftServerException("register processor first!");
        }
        // Shared with the server thread, which appends stack traces of failed attempts to it; any
        // content after the wait means start failed.
        final StringBuilder sb = new StringBuilder();

        final Locker lock = new Locker();
        new Thread(new Runnable() {
            public void run() {
                int i = 0;
                // startServer blocks in serve() while it runs, so an iteration ends only when
                // serving stops or fails. A normal return means stop() was called and leaves the
                // loop; only tryTimes failures end with the process exiting.
                for (i = 0; i < tryTimes; i++) {
                    try {
                        startServer(workThreadAmount);
                        break;
                    } catch (Throwable e) {
                        sb.append(LOG.getStackTraceInfo(e));
                        // Wakes the waiting caller right after the first failure, while the
                        // remaining retries continue on the background thread.
                        lock.unlock();
                    }
                }

                if (i >= tryTimes) {
                    String msg = String.format(Locale.ENGLISH,
                            "Retry %d times,Failed to start thrift, so exit process.",
                            i);
                    abort(msg);
                }
            }
        }, "Srvthread(" + this.getClass().getSimpleName() + ")").start();

        try {
            // 等待启动结果，超时后未收到错误则视为启动成功
            lock.lockForTime(START_TIME_WAIT);
            if (sb.toString().length() > 0) {
                throw new ThriftServerException(sb.toString());
            }
        } catch (InterruptedException e) {
            LOG.error(e);
        }
        LOG.info("start thrift sucess, tryTimes:{}", tryTimes);

    }

    /**
     * @param workThreadAmount
     */
    protected abstract void startServer(int workThreadAmount)
            throws ThriftServerException;

    public abstract void stop();

    public int getClientTimeout() {
        return clientTimeout;
    }

    public InetSocketAddress getBindAddr() {
        return bindAddr;
    }

    public int getTryTimes() {
        return tryTimes;
    }

    /**
     * A value of 0 or less skips the loop entirely, so i >= tryTimes holds at once and the
     * background thread aborts the process.
     */
    public void setTryTimes(int tryTimes) {
        this.tryTimes = tryTimes;
    }

    public TBaseProcessor getProcessor() {
        return processor;
    }

    /**
     * Thrift服务启动失败，主动退出进程
     * @param msg
     */
    public static void abort(String msg) {
        LOG.warn(msg);
        // Exit status 1 ends the whole JVM, not only the server thread.
        System.exit(1);
    }
}
