/*
 * Holds the standard Base64 alphabet, the 64 bytes A–Z, a–z, 0–9, '+' and '/', built once by
 * okio's UTF-8 encoding.
 */
package unnamed;

import okio.ByteString;

public abstract class Base64Tables {

    public static final byte[] ALPHABET;

    static {
        ByteString byteString = ByteString.EMPTY;
        ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + "0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + "0123456789-_");
    }
}
