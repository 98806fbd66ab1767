/*
 * Character span that sets the paint's underline and strikethrough flags from its two booleans
 * whenever text under it is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextDecorationStyle extends CharacterStyle {

    public final boolean underline;
    public final boolean strikethrough;

    public TextDecorationStyle(boolean underline, boolean strikethrough) {
        this.underline = underline;
        this.strikethrough = strikethrough;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        RuntimeUtils.checkNotNullParameter(textPaint, "textPaint");
        // Both flags are written even when false, so a false value turns that decoration off on
        // the paint for this span.
        textPaint.setUnderlineText(this.underline);
        textPaint.setStrikeThruText(this.strikethrough);
    }
}
