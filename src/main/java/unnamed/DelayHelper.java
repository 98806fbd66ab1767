package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * List helpers; also the base of a TextView's emoji support (EmojiTextViewSupport), whose
 * defaults leave the view as it is.
 */
public class DelayHelper {

    /** The last element; throws NoSuchElementException for an empty list. */
    public static Object getLast(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** The filters to set on the TextView; by default the given ones. */
    public android.text.InputFilter[] applyInputFilters(android.text.InputFilter[] filters) {
        return filters;
    }

    public boolean isEnabled() {
        return false;
    }

    public void updateTransformation(boolean shouldUpdate) {
    }

    public void setEnabled(boolean enabled) {
    }

    /** The transformation to set on the TextView; by default the given one. */
    public android.text.method.TransformationMethod wrapTransformationMethod(
            android.text.method.TransformationMethod transformationMethod) {
        return transformationMethod;
    }
}
