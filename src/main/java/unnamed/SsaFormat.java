/*
 * Parses a subtitle Format line into the column positions of start, end, style and text plus the
 * total field count, so that later comma-separated lines can be read by position.
 */
package unnamed;

import android.text.TextUtils;

import io.bidmachine.media3.common.util.Assertions;

public final class SsaFormat {

    public final int startIndex;

    public final int endIndex;

    public final int styleIndex;

    public final int textIndex;

    public final int formatLength;

    public SsaFormat(int startTimeIndex, int endTimeIndex, int styleIndex, int textIndex, int formatLength) {
        this.startIndex = startTimeIndex;
        this.endIndex = endTimeIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.formatLength = formatLength;
    }

    public static SsaFormat parseFormat(String formatLine) {
        Assertions.checkArgument(formatLine.startsWith("Format:"));
        // Fields after the prefix are split on commas; for "Format: start, end, text" the trimmed
        // names give start 0, end 1, text 2 and a length of 3, with style left at -1.
        String[] fieldArray = TextUtils.split(formatLine.substring("Format:".length()), ",");
        int startTimeIndex = -1;
        int endTimeIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < fieldArray.length; ++i) {
            // Names are trimmed before matching; unknown names are skipped, and a repeated name
            // keeps its last position.
            String struct = CoroutineBuilders.toLowerCase(fieldArray[i].trim());
            switch (struct) {
                case "style":
                    styleIndex = i;
                    break;
                case "end":
                    endTimeIndex = i;
                    break;
                case "start":
                    startTimeIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
            }
        }
        // Style is optional and stays -1 when absent, but a missing start, end or text makes the
        // result null.
        return (startTimeIndex == -1 || endTimeIndex == -1 || textIndex == -1) ? null : new SsaFormat(startTimeIndex, endTimeIndex, styleIndex, textIndex, fieldArray.length);
    }
}
