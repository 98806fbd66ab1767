/*
 * Parses a comma-separated "Format:" line into the column positions of the start, end, layer,
 * style and text fields, plus the total column count. Each name is trimmed and normalized before
 * it is matched. The result is null unless start, end and text are all present.
 */
package unnamed;

import android.text.TextUtils;

public final class SsaEventFormat {

    /**
     * Column positions; layer and style stay -1 when they are absent.
     */
    public final int layerIndex;
    public final int startTimeIndex;
    public final int endTimeIndex;
    public final int styleIndex;
    public final int textIndex;
    /**
     * Number of columns in the format line, including columns with unrecognized names.
     */
    public final int length;

    public SsaEventFormat(int layerIndex, int startTimeIndex, int endTimeIndex, int styleIndex, int textIndex, int length) {
        this.layerIndex = layerIndex;
        this.startTimeIndex = startTimeIndex;
        this.endTimeIndex = endTimeIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.length = length;
    }

    // Returns null when the start, end or text column is missing
    public static SsaEventFormat fromFormatLine(String str) {
        Checks.checkArgument(str.startsWith("Format:"));
        // substring(7) drops the seven-character "Format:" prefix. Example: if the names normalize
        // to start, end and text at positions 0, 1 and 2, the result holds those indexes, -1 for
        // layer and style, and length 3.
        String[] columns = TextUtils.split(str.substring(7), ",");
        int layerColumn = -1;
        int textColumn = -1;
        int styleColumn = -1;
        int endColumn = -1;
        int startColumn = -1;
        // A repeated name keeps its last position. Unknown names are skipped but still count
        // toward length.
        for(int column = 0; column < columns.length; ++column) {
            String key = CoroutineBuilders.normalize(columns[column].trim());
            switch(key) {
                case "start": {
                    startColumn = column;
                    break;
                }
                case "end": {
                    endColumn = column;
                    break;
                }
                case "layer": {
                    layerColumn = column;
                    break;
                }
                case "style": {
                    styleColumn = column;
                    break;
                }
                case "text": {
                    textColumn = column;
                    break;
                }
            }
        }
        if(startColumn != -1 && endColumn != -1 && textColumn != -1) {
            return new SsaEventFormat(layerColumn, startColumn, endColumn, styleColumn, textColumn, columns.length);
        }
        return null;
    }
}
