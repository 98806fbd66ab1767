/*
 * Keeps a TextView's emoji handling in step with one enabled flag. It does this by adding or
 * removing an EmojiFilter in the view's input filters and by wrapping or unwrapping its
 * transformation method in EmojiTransformation. Both helpers read the flag, so setEnabled stores
 * it before rewriting the view. The filter is created once per instance, and the code finds it
 * again by identity.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewSupport extends DelayHelper {

    public final TextView textView;
    public boolean enabled;
    public final EmojiFilter emojiFilter;

    public EmojiTextViewSupport(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiFilter(textView);
    }

    /**
     * Returns either the given array unchanged or a new array, so callers can always pass the
     * result to setFilters.
     */
    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        InputFilter[] result;
        // When disabled, every EmojiFilter is dropped, not only this instance's own, and a
        // SparseArray keyed by position records which slots to skip.
        if (!this.enabled) {
            SparseArray matches = new SparseArray(1);
            int count = filters.length;
            for (int i = 0; i < count; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof EmojiFilter) {
                    matches.put(i, filter);
                }
            }
            if (matches.size() == 0) {
                return filters;
            }
            int length = filters.length;
            // For example, [A, E, B] with an EmojiFilter at index 1 gives a result of length 2,
            // [A, B].
            result = new InputFilter[(filters.length - matches.size())];
            int target = 0;
            for (int i = 0; i < length; i++) {
                if (matches.indexOfKey(i) < 0) {
                    result[target] = filters[i];
                    target++;
                }
            }
        } else {
            // When enabled, the array is searched for this exact filter by identity. If it is
            // found, the input is returned. Otherwise a copy one slot longer ends with the filter,
            // so [A, B] becomes [A, B, filter].
            int length = filters.length;
            int i = 0;
            while (true) {
                EmojiFilter filter = this.emojiFilter;
                if (i >= length) {
                    result = new InputFilter[(filters.length + 1)];
                    System.arraycopy(filters, 0, result, 0, length);
                    result[length] = filter;
                    break;
                } else if (filters[i] == filter) {
                    return filters;
                } else {
                    i++;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * When false, the view is left as it is.
     */
    @Override
    public final void updateTransformation(boolean shouldUpdate) {
        if (shouldUpdate) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    /**
     * The flag is stored first because both rewrites below read it.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(applyInputFilters(textView.getFilters()));
    }

    /**
     * When enabled, an existing EmojiTransformation is kept so it is not wrapped twice, and
     * password masking is left unwrapped. Anything else, including null, gets wrapped. When
     * disabled, one layer is unwrapped back to the inner method.
     */
    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            if (transformationMethod instanceof EmojiTransformation) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformation(transformationMethod);
        } else if (!(transformationMethod instanceof EmojiTransformation)) {
            return transformationMethod;
        } else {
            return ((EmojiTransformation) transformationMethod).wrappedMethod;
        }
    }
}
