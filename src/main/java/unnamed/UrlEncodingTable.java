package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The bytes that URL parameter encoding leaves as they are (letters and digits, and the symbols
 * '-', '.', '_', '~'), and the percent form of any other byte.
 */
public final class UrlEncodingTable {
    public static final Set<Byte> unescapedBytes = new HashSet<>();
    public static final Set<Byte> extraUnescapedBytes = new HashSet<>();

    static {
        for (char ch = 'a'; ch <= 'z'; ch++) {
            unescapedBytes.add((byte) ch);
            unescapedBytes.add((byte) Character.toUpperCase(ch));
        }
        for (char ch = '0'; ch <= '9'; ch++) {
            unescapedBytes.add((byte) ch);
        }
        for (char ch : "-._~".toCharArray()) {
            extraUnescapedBytes.add((byte) ch);
        }
    }

    public static String percentEncode(byte value) {
        return String.format(Locale.ROOT, "%%%02X", value & 255);
    }
}
