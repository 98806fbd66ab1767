/*
 * A Cue subclass that passes every argument through to Cue's constructor unchanged and sets that
 * constructor's final argument to 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/** A text cue with the same values as Cue (SubtitleCue). */
public final class TextCue extends Cue {
    public TextCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees) {
        // The trailing 0 is the only value this class supplies; every other value comes from the
        // caller in the same order.
        super(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor,
                textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees, 0);
    }
}
