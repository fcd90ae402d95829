package omm.thrift.transport;

import org.apache.thrift.transport.TSSLTransportFactory;

/**
 * The TLS socket factory of libthrift, under the name the south clients and servers use.
 */
public class ThriftSSLTransportFactory extends TSSLTransportFactory {
}
