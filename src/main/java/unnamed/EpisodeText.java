package unnamed;

import java.util.regex.Pattern;

/**
 * Episode label text rules. numberPattern finds a run of ASCII digits (group 1); normalize first
 * turns every other Unicode decimal digit (Arabic-Indic ٠..٩, Eastern Arabic-Indic ۰..۹,
 * full-width and so on) into its ASCII digit, so "الحلقة ٠٥" and "Ep 5" compare as numbers.
 */
public final class EpisodeText {
    public static final Pattern numberPattern = Pattern.compile("([0-9]+)");

    private EpisodeText() {
    }

    /**
     * Returns the text with each decimal digit replaced by '0'..'9'; other characters are kept.
     * A null text gives "".
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int digit = Character.digit(codePoint, 10);
            // With radix 10 only decimal digits of any script give a value (letters count from 10).
            if (digit >= 0) {
                builder.append((char) ('0' + digit));
            } else {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }
}
