/*
 * Pairs a TextCue built from styled subtitle text with a bottom padding value. The TextCue fields
 * that no argument supplies are filled with Integer.MIN_VALUE, -Float.MAX_VALUE or 0.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class SubtitleCue
{
  public static final CueOrdering EMPTY_STYLE = new CueOrdering(5);
  public final TextCue text;
  public final int bottomPadding;

  public SubtitleCue(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float textSizePx, int textSizeType, float lineSpacingMultiplier, int positionAnchor, boolean style, int backgroundColor, int padding)
  {
    // opaque black unless a colour is set
    int backgroundColor2 = style ? backgroundColor : -16777216;
    // -3.4028235E38F is -Float.MAX_VALUE.
    text = new TextCue(spannableStringBuilder, alignment, null, null, textSizePx, 0, textSizeType, lineSpacingMultiplier, positionAnchor, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, style, backgroundColor2, Integer.MIN_VALUE, 0.0F);
    bottomPadding = padding;
  }

}
