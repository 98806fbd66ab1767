/*
 * Collects text, paint, width and line options, then turns them into a StaticLayout through
 * StaticLayout.Builder. build normalizes text, width, end and alignment. It sets ellipsizing, line
 * spacing and hyphenation only when the options call for them.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
    public Layout.Alignment alignment;
    public CharSequence text;
    public boolean includePad = true;
    public TextUtils.TruncateAt ellipsize = null;
    public final TextPaint paint;
    public boolean isRtl;
    public int maxLines = Integer.MAX_VALUE;
    public float spacingMultiplier = 1.0f;
    public int hyphenationFrequency = 1;
    public final int width;
    public int end;

    public TextLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.width = i;
        // end starts at the full text length, so by default the whole text is laid out.
        this.end = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
    }

    public final StaticLayout build() {
        CharSequence ellipsize;
        if (this.text == null) {
            // A null text is replaced with an empty string and kept, so later builds see the empty
            // string too.
            this.text = "";
        }
        // A negative width becomes 0.
        int max = Math.max(0, this.width);
        CharSequence charSequence = this.text;
        int maxLines = this.maxLines;
        TextPaint textPaint = this.paint;
        // Text is pre-ellipsized to the width only for single-line layouts; multi-line text relies
        // on setEllipsize and setMaxLines below.
        if (maxLines == 1) {
            ellipsize = TextUtils.ellipsize(charSequence, textPaint, (float)max, this.ellipsize);
        } else {
            ellipsize = charSequence;
        }
        int min = Math.min(ellipsize.length(), this.end);
        // end is clamped to the length of the possibly shortened text and stored back. Example: an
        // 11-character text ellipsized to 6 characters makes end 6 for this build and every later
        // one.
        this.end = min;
        if (this.isRtl) {
            if (this.maxLines == 1) {
                // Single-line RTL text is aligned opposite, and the change also persists into
                // later builds.
                this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
        }
        StaticLayout.Builder textDirection = StaticLayout.Builder.obtain(ellipsize, 0, min, textPaint, max);
        textDirection.setAlignment(this.alignment);
        textDirection.setIncludePad(this.includePad);
        TextDirectionHeuristic rtl = TextDirectionHeuristics.LTR;
        if (this.isRtl) {
            rtl = TextDirectionHeuristics.RTL;
        }
        textDirection.setTextDirection(rtl);
        TextUtils.TruncateAt ellipsize2 = this.ellipsize;
        if (ellipsize2 != null) {
            textDirection.setEllipsize(ellipsize2);
        }
        textDirection.setMaxLines(this.maxLines);
        float f = this.spacingMultiplier;
        // Line spacing is set only for a non-default multiplier, with zero extra spacing.
        if (f != 1.0f) {
            textDirection.setLineSpacing(0.0f, f);
        }
        int maxLines2 = this.maxLines;
        // Hyphenation frequency is set only when more than one line is allowed.
        if (maxLines2 > 1) {
            textDirection.setHyphenationFrequency(this.hyphenationFrequency);
        }
        return textDirection.build();
    }
}
