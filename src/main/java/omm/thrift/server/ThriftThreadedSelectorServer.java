package omm.thrift.server;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import omm.thrift.transport.ThriftNonblockingServerSocket;

import org.apache.thrift.server.TThreadedSelectorServer;

/**
 * libthrift's threaded selector server that, with a deadSocketTimeout above 0, closes client
 * connections that have neither sent nor received anything for longer than that many ms.
 */
public class ThriftThreadedSelectorServer extends TThreadedSelectorServer {

    private final Args args;

    /**
     * Checks for idle connections while the server serves; null when none are closed for being
     * idle.
     */
    private ScheduledExecutorService idleChecker;

    public ThriftThreadedSelectorServer(Args args) {
        super(args);
        this.args = args;
    }

    @Override
    protected boolean startThreads() {
        if (!super.startThreads()) {
            return false;
        }
        final long timeout = args.deadSocketTimeout;
        if (timeout > 0) {
            idleChecker = Executors.newSingleThreadScheduledExecutor();
            long period = Math.max(1, timeout / 2);
            idleChecker.scheduleWithFixedDelay(new Runnable() {
                public void run() {
                    args.serverSocket.closeIdle(timeout);
                }
            }, period, period, TimeUnit.MILLISECONDS);
        }
        return true;
    }

    @Override
    protected void waitForShutdown() {
        try {
            super.waitForShutdown();
        } finally {
            if (idleChecker != null) {
                idleChecker.shutdownNow();
            }
        }
    }

    public static class Args extends TThreadedSelectorServer.Args {
        private final ThriftNonblockingServerSocket serverSocket;

        private long deadSocketTimeout = 0;

        public Args(ThriftNonblockingServerSocket transport) {
            super(transport);
            this.serverSocket = transport;
        }

        /**
         * Idle time in ms after which a client connection is closed; 0 or less closes none.
         */
        public Args deadSocketTimeout(long millis) {
            this.deadSocketTimeout = millis;
            return this;
        }
    }
}
