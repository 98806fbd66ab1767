package unnamed;

public abstract class Base64Tables {

    public static final byte[] ALPHABET;

    static {
        f20 byteString = f20.e0;
        // ALPHABET holds the standard Base64 alphabet, ending with '+' and '/'.
        ALPHABET = ByteStrings.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + "0123456789+/").X;
        ByteStrings.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + "0123456789-_");
    }
}
