/*
 * Stand-in for the outside org.wcc.framework library: the decrypter for the "AES_CBC" name.
 */
package org.wcc.framework.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.wcc.framework.AppProperties;
import org.wcc.framework.AppRuntimeException;

/**
 * The text is Base64 of a 16-byte IV followed by the AES/CBC/PKCS5Padding ciphertext of the UTF-8
 * plain text. The root key is the Base64 value of the setting RootKey; no key is built in.
 */
public final class CrypterFactory {
    private static final int IV_LENGTH = 16;

    private CrypterFactory() {
    }

    public static Crypter getCrypter(String name) {
        if (!"AES_CBC".equals(name)) {
            throw new AppRuntimeException("Unknown crypter: " + name);
        }
        return new Crypter() {
            public String decryptByRootKey(String text) {
                String rootKey = AppProperties.get("RootKey");
                if (rootKey == null) {
                    throw new AppRuntimeException("RootKey is not set");
                }
                try {
                    byte[] data = Base64.getDecoder().decode(text.trim());
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE,
                            new SecretKeySpec(Base64.getDecoder().decode(rootKey.trim()), "AES"),
                            new IvParameterSpec(Arrays.copyOf(data, IV_LENGTH)));
                    return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH),
                            StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new AppRuntimeException("Failed to decrypt", e);
                }
            }
        };
    }
}
