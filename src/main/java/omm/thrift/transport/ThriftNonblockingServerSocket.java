package omm.thrift.transport;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.transport.TNonblockingServerSocket;
import org.apache.thrift.transport.TNonblockingSocket;
import org.apache.thrift.transport.TTransportException;

/**
 * Non-blocking server socket bound to an address. Its accepted connections note when they last
 * sent or received data, so that closeIdle can close the ones left idle.
 */
public class ThriftNonblockingServerSocket extends TNonblockingServerSocket {

    private final int clientTimeout;

    private final Set<ActiveSocket> accepted = Collections
            .newSetFromMap(new ConcurrentHashMap<ActiveSocket, Boolean>());

    public ThriftNonblockingServerSocket(InetSocketAddress bindAddr, int clientTimeout)
            throws TTransportException {
        super(bindAddr, clientTimeout);
        this.clientTimeout = clientTimeout;
    }

    @Override
    protected TNonblockingSocket acceptImpl() throws TTransportException {
        TNonblockingSocket socket = super.acceptImpl();
        if (socket == null) {
            return null;
        }
        try {
            ActiveSocket active = new ActiveSocket(socket.getSocketChannel());
            active.setTimeout(clientTimeout);
            accepted.add(active);
            return active;
        } catch (IOException e) {
            socket.close();
            throw new TTransportException(e);
        }
    }

    /**
     * Closes every accepted connection that has neither sent nor received anything for longer
     * than idleMillis.
     */
    public void closeIdle(long idleMillis) {
        long now = System.currentTimeMillis();
        for (ActiveSocket socket : accepted) {
            if (now - socket.lastActive > idleMillis) {
                socket.close();
            }
        }
    }

    /**
     * An accepted connection that notes the time of its last read or write. It leaves the
     * accepted set when it is closed.
     */
    private class ActiveSocket extends TNonblockingSocket {
        private volatile long lastActive = System.currentTimeMillis();

        private volatile SelectionKey key;

        ActiveSocket(SocketChannel channel) throws IOException {
            super(channel);
        }

        @Override
        public SelectionKey registerSelector(Selector selector, int interests) throws IOException {
            key = super.registerSelector(selector, interests);
            return key;
        }

        @Override
        public int read(ByteBuffer buffer) throws IOException {
            return touch(super.read(buffer));
        }

        @Override
        public int write(ByteBuffer buffer) throws IOException {
            return touch(super.write(buffer));
        }

        private int touch(int bytes) {
            if (bytes > 0) {
                lastActive = System.currentTimeMillis();
            }
            return bytes;
        }

        /**
         * Also wakes the selector, so that it lets go of the closed channel at once.
         */
        @Override
        public void close() {
            super.close();
            accepted.remove(this);
            SelectionKey current = key;
            if (current != null) {
                current.selector().wakeup();
            }
        }
    }
}
