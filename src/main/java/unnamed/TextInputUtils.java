package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Icon helpers of the text-input layouts (TextInputStartLayout). */
public final class TextInputUtils {
    private TextInputUtils() {
    }

    /** True when the font is scaled to 1.3 or more, where icons give up their end margin. */
    public static boolean isCompactMode(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** Makes the icon clickable only with a click listener, long-clickable only with a long-click one. */
    public static void updateIconClickable(CheckableImageButton iconView, View.OnLongClickListener longClickListener) {
        boolean clickable = iconView.hasOnClickListeners();
        boolean longClickable = longClickListener != null;
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        iconView.setImportantForAccessibility(focusable
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static ColorStateList getColorStateList(Context context, IconAttributes attributes, int index) {
        return attributes.getColorStateList(index);
    }

    /** Tints the icon's drawable with the list and mode when they are set. */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView,
            ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable drawable = iconView.getDrawable();
        if (drawable == null || (tintList == null && tintMode == null)) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable).mutate();
        if (tintList != null) {
            DrawableCompat.setTintList(drawable, tintList);
        }
        if (tintMode != null) {
            DrawableCompat.setTintMode(drawable, tintMode);
        }
        if (iconView.getDrawable() != drawable) {
            iconView.setImageDrawable(drawable);
        }
    }

    /** Lets the tinted drawable follow the icon's current state (checked, pressed...). */
    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tintList) {
        Drawable drawable = iconView.getDrawable();
        if (drawable != null && tintList != null && drawable.isStateful()) {
            drawable.setState(iconView.getDrawableState());
        }
    }
}
