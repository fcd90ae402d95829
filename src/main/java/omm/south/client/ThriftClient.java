/*
 * Opens a plain TCP Thrift connection with framed transport and the compact protocol, matching
 * ThriftServerImp, and builds the requested generated client on it by reflection. The socket and
 * transport stay in fields so close() can release them.
 */
package omm.south.client;

import java.net.SocketException;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public final class ThriftClient extends AbstractClient {

    /**
     * socket
     */
    private TSocket socket = null;

    /**
     * 传输
     */
    private TTransport transport = null;

    public ThriftClient(String ip, int port,
            Class<? extends TServiceClient> clientClass) {
        super(ip, port, clientClass);
    }

    /**
     * 打开指定超时 时间的socket连接
     */
    @Override
    public TServiceClient open(int conTimeOut, int revTimeOut)
            throws ThriftClientException {

        socket = new TSocket(this.getIp(), this.getPort());
        socket.setTimeout(conTimeOut);
        TProtocol protocol;
        try {

            // Linger on with 0 s makes close() drop the connection at once instead of waiting to
            // flush unsent data.
            socket.getSocket().setSoLinger(true, 0);
            // This runs after setTimeout, so it sets the raw socket's read timeout; the default
            // open overloads pass 0, which java.net treats as no timeout.
            socket.getSocket().setSoTimeout(revTimeOut);
        } catch (SocketException e1) {
            throw new ThriftClientException(e1);
        }
        transport = new TFramedTransport(socket);
        protocol = new TCompactProtocol(transport);
        try {
            transport.open();
            return getClientClass()
                    .getConstructor(TProtocol.class).newInstance(protocol);
        } catch (Exception e) {
            throw new ThriftClientException(e);
        }
    }

    /**
     * 关闭连接
     */
    @Override
    public void close() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (transport != null) {
            transport.close();
            transport = null;
        }
    }
}
