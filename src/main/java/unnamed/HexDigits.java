/*
 * Lower-case hexadecimal digits, where index i holds the character for value i.
 */
package unnamed;

public final class HexDigits {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
