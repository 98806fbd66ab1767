/*
 * Writes a string as a quoted JSON literal, using lookup tables built once in the static block.
 * Only characters below 93 are looked up: the control characters, the double quote (34) and the
 * backslash (92). Every other character is copied as it is.
 */
package unnamed;

public abstract class JsonStringEscaper {
    public static final byte[] escapeFlags;
    public static final String[] escapeReplacements;
    
    static {
        // Size 93 is the backslash code plus one, the highest character that needs escaping.
        String[] replacements = new String[93];
        // control characters are written as \\uXXXX
        for (int i = 0; i < 32; i++) {
            replacements[i] = "\\u" + toHexDigit(i >> 12) + toHexDigit(i >> 8) + toHexDigit(i >> 4) + toHexDigit(i);
        }
        replacements[34] = "\\\"";
        replacements[92] = "\\\\";
        replacements[9] = "\\t";
        replacements[8] = "\\b";
        replacements[10] = "\\n";
        replacements[13] = "\\r";
        replacements[12] = "\\f";
        escapeReplacements = replacements;
        byte[] flags = new byte[93];
        for (int i = 0; i < 32; i++) {
            flags[i] = 1;
        }
        flags[34] = 34;
        flags[92] = 92;
        flags[9] = 116;
        flags[8] = 98;
        flags[10] = 110;
        flags[13] = 114;
        flags[12] = 102;
        escapeFlags = flags;
    }
    
    public static final void escapeInto(String value, StringBuilder out) {
        Intrinsics.checkNotNullParameter(value, "value");
        out.append('\"');
        int length = value.length();
        int start = 0;
        for (int i = 0; i < length; i++) {
            char ch = value.charAt(i);
            String[] replacements = escapeReplacements;
            // Unescaped runs are copied in one append between escapes, and start marks the first
            // character not yet written. Example: for a"b the loop appends a, then \", and b is
            // appended after the loop.
            if (ch < replacements.length && replacements[ch] != null) {
                out.append(value, start, i);
                out.append(replacements[ch]);
                start = i + 1;
            }
        }
        // start stays 0 only when nothing was escaped, so the whole value is appended at once.
        if (start != 0) {
            out.append(value, start, value.length());
        } else {
            out.append(value);
        }
        out.append('\"');
    }
    
    public static final char toHexDigit(int value) {
        int digit = value & 0xF;
        return (char) (digit < 10 ? digit + 48 : digit + 87);
    }
}
