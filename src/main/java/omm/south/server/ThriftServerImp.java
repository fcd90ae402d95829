/*
 * Runs a non-blocking Thrift server on ThriftThreadedSelectorServer with framed transport and the
 * compact protocol, the counterpart of ThriftClient. startServer is called on AbstractServer's
 * background thread. It builds the non-blocking socket and server from the tuning values stored in
 * AbstractServer and blocks in serve(). stop() closes the socket and stops the server.
 */
package omm.south.server;

import java.net.InetSocketAddress;

import omm.thrift.server.ThriftThreadedSelectorServer;
import omm.thrift.transport.ThriftNonblockingServerSocket;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TTransportException;
import org.wcc.framework.log.AppLogger;

public class ThriftServerImp extends AbstractServer {

    /**
     * THRIFT_LOG.
     */
    private static final AppLogger LOG = AppLogger
            .getInstance(ThriftServerImp.class);

    /**
     * 非阻塞Socket
     */
    private ThriftNonblockingServerSocket nioServer;

    /**
     * Thrift服务
     */
    private TServer server;

    public ThriftServerImp(InetSocketAddress bindAddr, int clientTimeout) {
        super(bindAddr, clientTimeout);
    }

    /**
     * @param workThreadAmount
     * @throws ThriftServerException
     */
    @Override
    protected void startServer(int workThreadAmount)
            throws ThriftServerException {
        InetSocketAddress bindAddr = getBindAddr();
        int selectorThreads = getSelectorThreads();
        // 0 or less means unset: with setSelectorThreads(0) and start(8), the server gets 8
        // selector threads and 8 worker threads.
        if (selectorThreads <= 0) {
            selectorThreads = workThreadAmount;
        }
        try {
            nioServer = new ThriftNonblockingServerSocket(bindAddr,
                    getClientTimeout());

            ThriftThreadedSelectorServer.Args tThreadedSelectorServerArgs = new ThriftThreadedSelectorServer.Args(nioServer);
            tThreadedSelectorServerArgs.processor(getProcessor());
            tThreadedSelectorServerArgs
                    .protocolFactory(new TCompactProtocol.Factory());
            tThreadedSelectorServerArgs
                    .transportFactory(new TFramedTransport.Factory());
            tThreadedSelectorServerArgs.selectorThreads(selectorThreads);
            tThreadedSelectorServerArgs.workerThreads(workThreadAmount);
            // maxReadBufferBytes is a public field of Args, so it is assigned directly rather than
            // through a builder method.
            tThreadedSelectorServerArgs.maxReadBufferBytes = getMaxReadBufferBytes();
            tThreadedSelectorServerArgs.deadSocketTimeout(getDeadSocketTimeout());
            this.server = new ThriftThreadedSelectorServer(
                    tThreadedSelectorServerArgs);

            LOG.info(
                    "No Thrift Startup Parameters[selectorThreads:{},workThreadAmount:{}, maxReadBufferBytes:{},getDeadSocketTimeout:{}]",
                    selectorThreads, workThreadAmount, getMaxReadBufferBytes(),getDeadSocketTimeout());
            LOG.info("[" + this.getClass().getSimpleName() + "{"
                    + bindAddr.getAddress().toString() + "," + bindAddr.getPort()
                    + "}]server start OK");
            // Blocks until stop(); a normal return ends AbstractServer's retry loop without
            // another attempt.
            this.server.serve();
        } catch (TTransportException e) {
            LOG.error("[" + this.getClass().getSimpleName() + "{"
                    + bindAddr.getAddress().toString() + "," + bindAddr.getPort()
                    + "}]server start faild,Exception:", e);
            throw new ThriftServerException(e);
        }

    }

    @Override
    public void stop() {
        // The socket is closed before the server is stopped; both null checks allow stop() before
        // any start attempt has created them.
        if (nioServer != null) {
            nioServer.close();
        }

        if (null != this.server) {
            this.server.stop();
        }

    }

}
