/*
 * Splits CSS-style text held in a byte buffer into tokens. parseNextToken skips whitespace and
 * block comments, then returns the longest run of identifier characters, or else a single other
 * character, or null once the buffer is exhausted. The two patterns match a voice selector and a
 * numeric font size in px, em or %. The instance keeps a buffer and a StringBuilder for callers to
 * reuse, and the static methods take both as parameters.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer
{
    public static final Pattern VOICE_NAME_PATTERN;
    public static final Pattern FONT_SIZE_PATTERN;
    public final ParsableByteArray2 buffer;
    public final StringBuilder stringBuilder;
    
    static {
        VOICE_NAME_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
        FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    }
    
    public CssTokenizer() {
        this.buffer = new ParsableByteArray2();
        this.stringBuilder = new StringBuilder();
    }
    
    /**
     * Reads letters, digits, '#', '-', '.' and '_' from the position up to the limit and stops at
     * the first other byte. The buffer moves past the characters read, and the result is empty
     * when the first byte is not in the set. Example: "p.c1{" yields "p.c1" and leaves the
     * position at '{'.
     */
    public static String parseIdentifier(final ParsableByteArray2 buffer, final StringBuilder sb) {
        sb.setLength(0);
        final int position = buffer.position;
        final int limit = buffer.limit;
        int i = 0;
        int j = position;
        int count = 0;
        while (j < limit && i == 0) {
            // Bytes at or above 0x80 become chars far outside the accepted ranges, so they always
            // end the identifier.
            final char c = (char)buffer.data[j];
            if ((c < 'A' || c > 'Z') && (c < 'a' || c > 'z') && (c < '0' || c > '9') && c != '#' && c != '-' && c != '.' && c != '_') {
                i = 1;
            }
            else {
                ++j;
                ++count;
                sb.append(c);
            }
        }
        buffer.skipBytes(count);
        return sb.toString();
    }
    
    public static String parseNextToken(final ParsableByteArray2 buffer, final StringBuilder sb) {
        skipWhitespaceAndComments(buffer);
        if (buffer.bytesLeft() == 0) {
            return null;
        }
        final String identifier = parseIdentifier(buffer, sb);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        // A non-identifier byte becomes a one-character token. Example: "{" is returned as "{".
        return "" + (char)buffer.readUnsignedByte();
    }
    
    public static void skipWhitespaceAndComments(final ParsableByteArray2 buffer) {
        int skipped;
        // Repeats while the last pass skipped something, so alternating whitespace and comments
        // are all consumed.
        for (boolean more = true; buffer.bytesLeft() > 0 && more; more = (skipped != 0)) {
            final int position = buffer.position;
            final byte[] data = buffer.data;
            final byte first = data[position];
            final char c = (char)first;
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                buffer.skipBytes(1);
                skipped = 1;
                continue;
            }
            int limit = buffer.limit;
            int i = position + 2;
            // 47 and 42 are '/' and '*'. Both bytes must lie before the limit for a comment to
            // start.
            if (i <= limit && first == 47 && data[position + 1] == 42) {
                // Skip a block comment up to and including its closing "*/", or to the limit if unterminated.
                while (i + 1 < limit) {
                    if ((char)data[i] == '*' && (char)data[i + 1] == '/') {
                        i += 2;
                        limit = i;
                    }
                    else {
                        ++i;
                    }
                }
                buffer.skipBytes(limit - buffer.position);
                skipped = 1;
                continue;
            }
            skipped = 0;
        }
    }
}
