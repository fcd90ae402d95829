/*
 * Runs a Thrift server over mutually authenticated TLS with the binary protocol and a fixed-size
 * thread pool, the counterpart of ThriftSSLClient. AbstractServer.start calls startServer on its
 * background thread. startServer checks the key and trust store configuration, decrypts the store
 * passwords, opens the SSL server socket through ThriftSSLTransportFactory and blocks in serve().
 * stop() closes the listening socket and stops the server so that serve() returns. Store paths and
 * passwords are read from AppProperties for each instance, the protocol name once per class.
 */
package omm.south.server;

import java.net.InetSocketAddress;

import omm.thrift.transport.ThriftSSLTransportFactory;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;
import org.wcc.framework.AppProperties;
import org.wcc.framework.AppRuntimeException;
import org.wcc.framework.log.AppLogger;
import org.wcc.framework.util.encrypt.Crypter;
import org.wcc.framework.util.encrypt.CrypterFactory;

public class ThriftSSLServer extends AbstractServer {
    /**
     * THRIFT_LOG.
     */
    private static final AppLogger LOG = AppLogger
            .getInstance(ThriftSSLServer.class);

    /**
     * supportedCipherSuites.
     */
    private final static String[] SSL_CIPHERS = new String[] {
            "TLS_RSA_WITH_AES_256_CBC_SHA", "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_256_CBC_SHA", "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA" };

    /**
     * These are the names isVaildProtocol accepts, compared ignoring case.
     */
    private final static String[] SSL_PROTOCOL = new String[] { "TLS", "TLSv1",
            "TLSv1.1", "TLSv1.2" };
    /**
     * serverKeyStore
     */
    private String keyStore = AppProperties.get("KeyStore");

    /**
     * serverSequence
     */
    private String keySequence = AppProperties.get("KeySequence");

    /**
     * clientTrustStore
     */
    private String trustStore = AppProperties.get("TrustStore");

    /**
     * clientTrustSequence
     */
    private String trustSequence = AppProperties.get("TrustSequence");

    /**
     * protocol
     */
    private static String protocol = AppProperties.get("tls_protocol", "TLS");

    /**
     * serverTransport
     */
    private TServerSocket serverTransport;

    private TServer server;

    public ThriftSSLServer(InetSocketAddress bindAddr, int clientTimeout) {
        super(bindAddr, clientTimeout);
    }

    /**
     * 判断协议版本是否合法
     * @param strProtocol
     * @return
     */
    private boolean isVaildProtocol(String strProtocol) {
        if (null == strProtocol || strProtocol.trim().isEmpty()) {
            return false;
        }
        for (String protocol : SSL_PROTOCOL) {
            if (protocol.equalsIgnoreCase(strProtocol)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void stop() {
        // Either field may still be null if stop() runs before startServer has built it, so each
        // is checked on its own.
        if (null != serverTransport) {
            serverTransport.close();
        }

        if (null != server) {
            server.stop();
        }

    }

    /**
     * @param workThreadAmount
     */
    @Override
    protected void startServer(int workThreadAmount)
            throws ThriftServerException {
        InetSocketAddress bindAddr = getBindAddr();
        try {
            // Validation failures throw IllegalArgumentException into the generic catch below,
            // which wraps it as ThriftServerException so AbstractServer.start counts a failed
            // attempt and retries.
            if (null == keyStore || null == keySequence) {
                throw new IllegalArgumentException(
                        "serverKeyStore or serverKeySequence is null");
            }
            if (null == trustStore || null == trustSequence) {
                throw new IllegalArgumentException(
                        "clientTrustStore or clientTrustSequence is null");
            }
            if (!isVaildProtocol(protocol)) {
                throw new IllegalArgumentException("protocol is invaild.");
            }
            Crypter crypterDealer = CrypterFactory.getCrypter("AES_CBC");
            // The passwords are kept encrypted in configuration and decrypted on every start
            // attempt; an AppRuntimeException is logged as a decrypt failure by the first catch.
            String strKeySequence = crypterDealer
                    .decryptByRootKey(keySequence);
            String strTrustSequence = crypterDealer
                    .decryptByRootKey(trustSequence);

            ThriftSSLTransportFactory.TSSLTransportParameters params = new ThriftSSLTransportFactory.TSSLTransportParameters(
                    protocol, SSL_CIPHERS, true);
            params.setKeyStore(keyStore, strKeySequence);
            params.setTrustStore(trustStore, strTrustSequence);
            // Clients must present a certificate, which is checked against the trust store.
            params.requireClientAuth(true);
            LOG.info("protocol type:" + protocol);
            // The listening socket is kept in a field so stop(), called from another thread, can
            // close it.
            serverTransport = ThriftSSLTransportFactory.getServerSocket(
                    bindAddr.getPort(), getClientTimeout(),
                    bindAddr.getAddress(), params);

            final TThreadPoolServer.Args args = new TThreadPoolServer.Args(serverTransport)
                    .processor(this.getProcessor());
            args.protocolFactory(new TBinaryProtocol.Factory());
            // Equal min and max give a fixed pool: start(8) yields exactly 8 worker threads, so at
            // most 8 clients are served at once.
            args.maxWorkerThreads(workThreadAmount);
            args.minWorkerThreads(workThreadAmount);
            server = new TThreadPoolServer(args);

            LOG.info(
                    "SSL Thrift Startup Parameters[workThreadAmount:{}, maxReadBufferBytes:{}]",
                    workThreadAmount, getMaxReadBufferBytes());

            LOG.info("[" + this.getClass().getSimpleName() + "{"
                    + bindAddr.getAddress().toString() + "," + bindAddr.getPort()
                    + "}]server start OK");
            // Blocks this background thread until stop(); the caller of start() sees success once
            // its 5000 ms wait passes with no error.
            server.serve();
        } catch (AppRuntimeException e) {
            LOG.error("Failed to decrypt:", e);
            throw new ThriftServerException(e);
        } catch (Exception e) {
            LOG.error("[" + this.getClass().getSimpleName() + "{"
                    + bindAddr.getAddress().toString() + "," + bindAddr.getPort()
                    + "}]server start faild,Exception:", e);
            throw new ThriftServerException(e);
        }
    }

}
