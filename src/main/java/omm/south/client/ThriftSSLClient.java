/*
 * Opens a mutually authenticated TLS Thrift connection with the binary protocol and returns a
 * generated client built on it by reflection. Key store and trust store paths, their encrypted
 * passwords and the TLS protocol name are read from AppProperties once, when the class loads, and
 * every instance shares them. Each open checks that configuration, decrypts the passwords, asks
 * ThriftSSLTransportFactory for a client socket and keeps the transport so close() can release it.
 */
package omm.south.client;

import omm.thrift.transport.ThriftSSLTransportFactory;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.wcc.framework.AppProperties;
import org.wcc.framework.AppRuntimeException;
import org.wcc.framework.log.AppLogger;
import org.wcc.framework.util.encrypt.Crypter;
import org.wcc.framework.util.encrypt.CrypterFactory;

public class ThriftSSLClient extends AbstractClient {
    /**
     * THRIFT_LOG.
     */
    private static final AppLogger LOG = AppLogger
            .getInstance(ThriftSSLClient.class);

    /**
     * supportedCipherSuites.
     */
    private final static String[] SSL_CIPHERS = new String[] {
            "TLS_RSA_WITH_AES_256_CBC_SHA", "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_256_CBC_SHA", "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_128_CBC_SHA" };

    /**
     * SSL protocol type
     */
    private final static String[] SSL_PROTOCOL = new String[] { "TLS", "TLSv1",
            "TLSv1.1", "TLSv1.2" };
    /**
     * serverKeyStore
     */
    private static String keyStore = AppProperties.get("KeyStore");

    /**
     * serverSequence
     */
    private static String keySequence = AppProperties.get("KeySequence");

    /**
     * clientTrustStore
     */
    private static String trustStore = AppProperties.get("TrustStore");

    /**
     * clientTrustSequence
     */
    private static String trustSequence = AppProperties.get("TrustSequence");

    /**
     * protocol
     */
    private static String protocol = AppProperties.get("tls_protocol", "TLS");

    /**
     * socket
     */
    private TTransport transport = null;

    public ThriftSSLClient(String ip, int port,
            Class<? extends TServiceClient> clientClass) {
        super(ip, port, clientClass);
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
        // The match ignores case, so "tlsv1.2" passes while "SSLv3" is rejected; blank or null
        // input has already returned false above.
        for (String protocol : SSL_PROTOCOL) {
            if (protocol.equalsIgnoreCase(strProtocol)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public TServiceClient open(int conTimeOut, int revTimeOut)
            throws ThriftClientException {
        try {

            // These checks throw IllegalArgumentException, which the last catch wraps into
            // ThriftClientException, so a missing store path or password reaches the caller as a
            // failed open.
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
            // The configured sequences are decrypted again on every open; an AppRuntimeException
            // is caught below and logged as a decrypt failure.
            String strKeySequence = crypterDealer
                    .decryptByRootKey(keySequence);
            String strTrustSequence = crypterDealer
                    .decryptByRootKey(trustSequence);

            ThriftSSLTransportFactory.TSSLTransportParameters params = new ThriftSSLTransportFactory.TSSLTransportParameters(
                    protocol, SSL_CIPHERS, true);
            params.setKeyStore(keyStore, strKeySequence);
            params.setTrustStore(trustStore, strTrustSequence);
            // With client authentication on, the key store supplies this side's certificate and
            // the trust store decides which server certificates are accepted.
            params.requireClientAuth(true);

            LOG.info("protocol type:" + protocol);
            // revTimeOut is the timeout handed to the factory; the transport is stored before the
            // client is built, so close() can still release it if construction fails.
            transport = ThriftSSLTransportFactory.getClientSocket(this.getIp(),
                    this.getPort(), revTimeOut, params);
            // This local shadows the static protocol field, so from here on protocol means the
            // TBinaryProtocol, not the TLS name. The client class needs a public constructor
            // taking one TProtocol; otherwise the reflection error is wrapped by the last catch.
            TProtocol protocol = new TBinaryProtocol(transport);
            return getClientClass()
                    .getConstructor(TProtocol.class).newInstance(protocol);
        } catch (AppRuntimeException e) {
            LOG.error("Failed to decrypt:", e);
            throw new ThriftClientException(e);
        } catch (TTransportException e) {
            LOG.error("Failed to getClientSocket", e);
            throw new ThriftClientException(e);
        } catch (Exception e) {
            LOG.error(e);
            throw new ThriftClientException(e);
        }
    }

    /**
     * 关闭连接
     */
    @Override
    public void close() {
        if (transport != null) {
            transport.close();
            transport = null;
        }
    }
}
