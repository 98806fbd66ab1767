package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Input filter of EmojiTextViewSupport: once EmojiCompat has loaded, typed text is returned with
 * its emoji replaced by EmojiCompat's spans; before that, input passes unchanged.
 */
public final class EmojiFilter implements InputFilter {
    public final TextView textView;

    public EmojiFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || !EmojiCompat.isConfigured()
                || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return null;
        }
        if (start == 0 && end == source.length()) {
            return EmojiCompat.get().process(source);
        }
        return EmojiCompat.get().process(source.subSequence(start, end));
    }
}
