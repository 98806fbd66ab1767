/*
 * Emoji are processed only after the wrapped method has run, so they are found in its output;
 * before EmojiCompat finishes loading, the text passes through unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Transformation of EmojiTextViewSupport: applies the wrapped method (if any), then lets a loaded
 * EmojiCompat replace the emoji of the result.
 */
public final class EmojiTransformation implements TransformationMethod {
    public final TransformationMethod wrappedMethod;

    public EmojiTransformation(TransformationMethod wrappedMethod) {
        this.wrappedMethod = wrappedMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the text is shown as given, without even the wrapped method.
        if (view.isInEditMode()) {
            return source;
        }
        if (wrappedMethod != null) {
            source = wrappedMethod.getTransformation(source, view);
        }
        // A null result from the wrapped method, or an EmojiCompat that is not configured or not
        // fully loaded, gives back the text as it stands.
        if (source == null || !EmojiCompat.isConfigured()
                || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        return EmojiCompat.get().process(source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only the wrapped method reacts to focus; with none there is nothing to forward.
        if (wrappedMethod != null) {
            wrappedMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
