/*
 * Base for Thrift client connectors: it validates and holds the server address and the generated
 * client class, and leaves building the transport to subclasses in open(conTimeOut, revTimeOut).
 * The one- and zero-argument open overloads both call that method with a receive timeout of 0. The
 * zero-argument overload also uses the 15 s connect timeout.
 */
package omm.south.client;

import org.apache.thrift.TServiceClient;

public abstract class AbstractClient {
    /**
     * 默认超时时间15s
     */
    private final static int TIME_OUT = 15000;

    /**
     * 端口范围
     */
    private final static int MAX_PORT_VALUE = 65535;
    /**
     * ip
     */
    private String ip;
    /**
     * 端口
     */
    private int port;

    private Class<? extends TServiceClient> clientClass;

    public AbstractClient(String ip, int port,
            Class<? extends TServiceClient> clientClass) {
        // Arguments are checked before any assignment, so an IllegalArgumentException here means
        // no client object is created at all.
        checkParameter(ip, port, clientClass);
        this.ip = ip;
        this.port = port;
        this.clientClass = clientClass;
    }

    /**
     * 检测参数合法性
     * @param strIp
     * @param iPort
     * @param client
     */
    private void checkParameter(String strIp, int iPort,
            Class<? extends TServiceClient> client) {
        if (null == strIp || strIp.trim().isEmpty()) {
            throw new IllegalArgumentException("ip is null.");
        }
        // Both ends are inclusive: 0 and 65535 pass, while -1 and 65536 are rejected.
        if (iPort < 0 || iPort > MAX_PORT_VALUE) {
            throw new IllegalArgumentException("port out of range:" + iPort);
        }
        if (null == client) {
            throw new IllegalArgumentException("clientClass is null.");
        }
    }

    public TServiceClient open() throws ThriftClientException {
        return open(TIME_OUT, 0);
    }

    public TServiceClient open(int timeOut) throws ThriftClientException {
        return open(timeOut, 0);
    }

    public abstract TServiceClient open(int conTimeOut, int revTimeOut)
            throws ThriftClientException;

    /**
     * 关闭连接
     */
    public abstract void close();

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public Class<? extends TServiceClient> getClientClass() {
        return clientClass;
    }
}
