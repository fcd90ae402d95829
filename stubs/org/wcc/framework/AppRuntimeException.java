/*
 * Stand-in for the outside org.wcc.framework library: its unchecked exception.
 */
package org.wcc.framework;

public class AppRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
