/*
 * Stand-in for the outside org.wcc.framework library: a decrypter.
 */
package org.wcc.framework.util.encrypt;

public interface Crypter {
    /**
     * Decrypts text with the root key, throwing AppRuntimeException on any failure.
     */
    String decryptByRootKey(String text);
}
