/*
 * A checked exception for a failed Thrift server start, built from either a message or a cause.
 */
package omm.south.server;

/**
 * Failure to start a Thrift server.
 */
public class ThriftServerException extends Exception {
    private static final long serialVersionUID = 1L;

    public ThriftServerException(String message) {
        super(message);
    }

    public ThriftServerException(Throwable cause) {
        super(cause);
    }
}
