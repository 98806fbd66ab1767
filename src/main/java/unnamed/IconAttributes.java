/*
 * Reads drawables and colour state lists from a styled attribute array. When the attribute holds a
 * resource id, it resolves through AppCompatResources; otherwise it falls back to the TypedArray
 * itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Styled attributes of a text-input layout: the TypedArray, with drawables and colour lists
 * resolved through AppCompatResources so that theme references and vectors work.
 */
public final class IconAttributes {
    public final Context context;
    /**
     * Stored as Object; both getters cast it back to TypedArray, which holds because the
     * constructor only accepts a TypedArray.
     */
    public final Object typedArray;

    public IconAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) typedArray;
        int resourceId = array.getResourceId(index, 0);
        // An id of 0 means the attribute is not a resource reference, so the array resolves the
        // value directly.
        return resourceId != 0 ? AppCompatResources.getDrawable(context, resourceId) : array.getDrawable(index);
    }

    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) typedArray;
        int resourceId = array.getResourceId(index, 0);
        if (resourceId != 0) {
            ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
            // A null list from AppCompatResources falls through to the array's own lookup instead
            // of being returned.
            if (list != null) {
                return list;
            }
        }
        return array.getColorStateList(index);
    }
}
