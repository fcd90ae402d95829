package omm.south.client;

/**
 * Failure to open a Thrift client connection.
 */
public class ThriftClientException extends Exception {
    private static final long serialVersionUID = 1L;

    public ThriftClientException(Throwable cause) {
        super(cause);
    }
}
