/*
 * Accumulates caption text for one cue. Characters go into a 32-column current row, style changes
 * are recorded as SelectionState entries in openSpans keyed by character position, and finished
 * rows are kept in lines. build joins the stored rows with the current row, styled by
 * buildSpannedText. It then turns the row and indent offsets into a horizontal position and
 * anchor, and turns anchorPosition into a line number. deleteLastChar keeps the openSpans
 * positions in step with the text.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public final class CueBuilder {
    public int anchorPosition;
    public int indentOffset;
    public int mode;
    public int rowCount;
    public int rowOffset;
    public final ArrayList openSpans = new ArrayList();
    public final ArrayList lines = new ArrayList();
    public final StringBuilder text = new StringBuilder();

    public CueBuilder(int mode, int rowCount) {
        this.mode = mode;
        this.openSpans.clear();
        this.lines.clear();
        this.text.setLength(0);
        // A fresh builder sits at anchor row 15, which build maps to line -2 because it exceeds 7.
        this.anchorPosition = 15;
        this.rowOffset = 0;
        this.indentOffset = 0;
        this.rowCount = rowCount;
    }

    public final void appendChar(char c) {
        // Characters past the 32nd column are dropped silently.
        if (this.text.length() < 32) {
            this.text.append(c);
        }
    }

    public final void deleteLastChar() {
        StringBuilder sb = this.text;
        int length = sb.length();
        if (length > 0) {
            sb.delete(length - 1, length);
            ArrayList arrayList = this.openSpans;
            // Walks style entries from the end while they sit exactly at the old end of the text,
            // pulling each back by one; the first entry at an earlier position stops the walk.
            // Example: text "abc" with entries at 0 and 3 becomes "ab" with entries at 0 and 2.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                SelectionState selectionState = (SelectionState) arrayList.get(size);
                int position = selectionState.position;
                if (position != length) {
                    return;
                }
                selectionState.position = position - 1;
            }
        }
    }

    public final Cue build(int positionAnchor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ArrayList arrayList = this.lines;
        int lineIndex = 0;
        while (true) {
            if (lineIndex >= arrayList.size()) {
                break;
            }
            spannableStringBuilder.append((CharSequence) arrayList.get(lineIndex));
            spannableStringBuilder.append('\n');
            lineIndex++;
        }
        spannableStringBuilder.append((CharSequence) buildSpannedText());
        // Returns null when there are no stored rows and the current row yields no characters.
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        int startPadding = this.rowOffset + this.indentOffset;
        // Example: rowOffset 0, indentOffset 4 and 10 characters give startPadding 4, endPadding
        // 18 and paddingDelta -14.
        int endPadding = (32 - startPadding) - spannableStringBuilder.length();
        int paddingDelta = startPadding - endPadding;
        // Integer.MIN_VALUE means no anchor was given, so one is chosen here. In mode 2, a
        // near-even or overflowing row gets anchor 1 and a row with more space before than after
        // gets 2; every other case gets 0. The example above in mode 2 gets 0.
        if (positionAnchor == Integer.MIN_VALUE) {
            if (this.mode == 2 && (Math.abs(paddingDelta) < 3 || endPadding < 0)) {
                positionAnchor = 1;
            } else if (this.mode == 2 && paddingDelta > 0) {
                positionAnchor = 2;
            } else {
                positionAnchor = 0;
            }
        }
        // Anchor 1 uses the middle, 0.5. Anchor 2 uses the row's right edge and anchor 0 its left
        // edge, each scaled from 32 columns into the 0.1 to 0.9 range. Example: startPadding 4
        // with anchor 0 gives 4 / 32 * 0.8 + 0.1 = 0.2.
        float position = positionAnchor != 1
                ? (positionAnchor == 2 ? 32 - endPadding : startPadding) / 32.0f * 0.8f + 0.1f
                : 0.5f;
        int line = this.anchorPosition;
        // Rows above 7 become negative, e.g. 15 becomes -2. In mode 1 a lower row is moved up by
        // rowCount - 1, e.g. row 3 with rowCount 4 becomes 0.
        if (line > 7) {
            line -= 17;
        } else if (this.mode == 1) {
            line -= this.rowCount - 1;
        }
        return new Cue(spannableStringBuilder, Layout.Alignment.ALIGN_NORMAL, null, null, line, 1, Integer.MIN_VALUE,
                position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false,
                -16777216, Integer.MIN_VALUE, 0.0F, 0);
    }

    public final SpannableString buildSpannedText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text);
        int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        int currentColor = -1;
        int nextColor = -1;
        int index = 0;
        int colorStart = 0;
        boolean italic = false;
        ArrayList arrayList = this.openSpans;
        // Each entry's style applies from its own position to the next entry's position, or to the
        // end of the text for the last entry.
        while (index < arrayList.size()) {
            SelectionState selectionState = (SelectionState) arrayList.get(index);
            boolean underline = selectionState.enabled;
            int style = selectionState.start;
            // Style 8 keeps the previous style, style 7 switches to italics.
            if (style != 8) {
                // Any style other than 8 resets italic, and any style other than 7 and 8 also
                // selects a colour from STYLE_COLORS.
                italic = style == 7;
                if (style != 7) {
                    nextColor = CaptionDecoder.STYLE_COLORS[style];
                }
            }
            int position = selectionState.position;
            index++;
            int nextPosition = index < arrayList.size() ? ((SelectionState) arrayList.get(index)).position : length;
            // An entry that covers no characters opens and closes no spans, but the style it set
            // above still carries into the next entry.
            if (position == nextPosition) {
                continue;
            }
            // A span opens where a property turns on and closes where it turns off. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            if (underlineStart != -1 && !underline) {
                MathUtils.setUnderlineSpan(spannableStringBuilder, underlineStart, position, 33);
                underlineStart = -1;
            } else if (underlineStart == -1 && underline) {
                underlineStart = position;
            }
            if (italicStart != -1 && !italic) {
                MathUtils.setStyleSpan(2, spannableStringBuilder, italicStart, position, 33);
                italicStart = -1;
            } else if (italicStart == -1 && italic) {
                italicStart = position;
            }
            // A colour span is closed and a new one started only when the colour changes. -1 means
            // no colour has been set yet, so the stretch before the first colour gets no span.
            if (nextColor != currentColor) {
                if (currentColor != -1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(currentColor), colorStart, position, 33);
                }
                currentColor = nextColor;
                colorStart = position;
            }
        }
        // Spans still open at the end run to the end of the text, unless they would start there
        // and cover nothing.
        if (underlineStart != -1 && underlineStart != length) {
            MathUtils.setUnderlineSpan(spannableStringBuilder, underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            MathUtils.setStyleSpan(2, spannableStringBuilder, italicStart, length, 33);
        }
        if (colorStart != length && currentColor != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(currentColor), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    public final boolean isEmpty() {
        // The builder counts as empty only when no style entries, stored rows or current
        // characters remain.
        return this.openSpans.isEmpty() && this.lines.isEmpty() && this.text.length() == 0;
    }
}
