/*
 * Builds the start area of a TextInputLayout: a horizontal row holding a checkable start icon and
 * a prefix text view, configured from the layout's styled attributes. The row is visible only
 * while the icon is visible or a non-empty, unhidden prefix exists. updateVisibility applies that
 * rule after every change and asks the parent layout to re-measure. The prefix padding follows the
 * EditText's padding, and it is recomputed when the icon's visibility changes and after every
 * measure.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.player.zid.R;

import java.util.WeakHashMap;

public final class TextInputStartLayout extends LinearLayout {
   public final CheckableImageButton startIconView;
   /**
    * Kept so setStartIconDrawable can reapply the tint to each new non-null drawable.
    */
   public ColorStateList startIconTintList;
   public PorterDuff.Mode startIconTintMode;
   public OnLongClickListener startIconOnLongClickListener;
   public final PrefixTextView prefixTextView;
   /**
    * Null whenever the styled text is empty, which keeps the prefix view gone.
    */
   public CharSequence prefixText;
   public final TextInputLayout textInputLayout;
   /**
    * Forces the prefix view gone even when prefixText is set.
    */
   public boolean prefixHidden;

   public TextInputStartLayout(TextInputLayout textInputLayout, IconAttributes attributes) {
      super(textInputLayout.getContext());
      this.textInputLayout = textInputLayout;
      // Starts GONE; updateVisibility at the end of the constructor decides the real state.
      this.setVisibility(8);
      this.setOrientation(0);
      // Wrap width, match height, gravity Gravity.START (8388611).
      this.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
      CheckableImageButton iconView = (CheckableImageButton)LayoutInflater.from(this.getContext()).inflate(2131558649, this, false);
      this.startIconView = iconView;
      this.prefixTextView = new PrefixTextView(this.getContext(), null);
      if(TextInputUtils.isCompactMode(this.getContext())) {
         ((MarginLayoutParams)iconView.getLayoutParams()).setMarginEnd(0);
      }

      // Both listeners are cleared. startIconOnLongClickListener is still null here, so both
      // updateIconClickable calls receive null.
      OnLongClickListener listener = this.startIconOnLongClickListener;
      iconView.setOnClickListener((OnClickListener)null);
      TextInputUtils.updateIconClickable(iconView, listener);
      this.startIconOnLongClickListener = null;
      iconView.setOnLongClickListener((OnLongClickListener)null);
      TextInputUtils.updateIconClickable(iconView, (OnLongClickListener)null);
      TypedArray typedArray = (TypedArray)attributes.typedArray;
      // Tint list and mode are read before the drawable, so setStartIconDrawable can apply them.
      if(typedArray.hasValue(R.styleable.TextInputLayout_startIconTint)) {
         this.startIconTintList = TextInputUtils.getColorStateList(this.getContext(), attributes, R.styleable.TextInputLayout_startIconTint);
      }

      if(typedArray.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
         this.startIconTintMode = com.google.android.material.internal.ViewUtils.parseTintMode(typedArray.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), (PorterDuff.Mode)null);
      }

      if(typedArray.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
         this.setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
         if(typedArray.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
            CharSequence description = typedArray.getText(R.styleable.TextInputLayout_startIconContentDescription);
            // Compared by reference, so the description is only set when a different object
            // arrives.
            if(iconView.getContentDescription() != description) {
               iconView.setContentDescription(description);
            }
         }

         // The icon is checkable unless the attribute says otherwise.
         iconView.setCheckable(typedArray.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
      }

      PrefixTextView prefixView = this.prefixTextView;
      prefixView.setVisibility(8);
      prefixView.setId(2131363566);
      prefixView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
      WeakHashMap cache = ViewTagCache.cache;
      // Live region 1 is View.ACCESSIBILITY_LIVE_REGION_POLITE, so prefix text changes are
      // announced.
      prefixView.setAccessibilityLiveRegion(1);
      prefixView.setTextAppearance(typedArray.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
      if(typedArray.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
         prefixView.setTextColor(attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
      }

      CharSequence text = typedArray.getText(R.styleable.TextInputLayout_prefixText);
      // The view still receives the raw text, but an empty value is stored as null so the prefix
      // stays hidden.
      if(TextUtils.isEmpty(text)) {
         this.prefixText = null;
      } else {
         this.prefixText = text;
      }

      prefixView.setText(text);
      this.updateVisibility();
      // The icon is added before the prefix, so it sits at the start edge.
      this.addView(iconView);
      this.addView(prefixView);
   }

   public final void setStartIconDrawable(Drawable drawable) {
      CheckableImageButton iconView = this.startIconView;
      iconView.setImageDrawable(drawable);
      TextInputLayout layout = this.textInputLayout;
      // A drawable shows the icon with the stored tint. A null drawable hides it and also strips
      // its listeners and content description.
      if(drawable != null) {
         ColorStateList tintList = this.startIconTintList;
         PorterDuff.Mode tintMode = this.startIconTintMode;
         TextInputUtils.applyIconTint(layout, iconView, tintList, tintMode);
         this.setStartIconVisible(true);
         TextInputUtils.refreshIconDrawableState(layout, iconView, this.startIconTintList);
      } else {
         this.setStartIconVisible(false);
         OnLongClickListener listener = this.startIconOnLongClickListener;
         iconView.setOnClickListener((OnClickListener)null);
         TextInputUtils.updateIconClickable(iconView, listener);
         this.startIconOnLongClickListener = null;
         iconView.setOnLongClickListener((OnLongClickListener)null);
         TextInputUtils.updateIconClickable(iconView, (OnLongClickListener)null);
         if(iconView.getContentDescription() != null) {
            iconView.setContentDescription((CharSequence)null);
         }
      }

   }

   public final void setStartIconVisible(boolean visible) {
      CheckableImageButton iconView = this.startIconView;
      // Acts only on a real change; 0 is VISIBLE and 8 is GONE.
      if((iconView.getVisibility() == 0) != visible) {
         byte visibility;
         if(visible) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         iconView.setVisibility(visibility);
         this.updatePrefixPadding();
         this.updateVisibility();
      }

   }

   public final void updatePrefixPadding() {
      TextInputLayout layout = this.textInputLayout;
      EditText editText = layout.getEditText();
      // Nothing to align against until the layout's EditText is set. onMeasure repeats this
      // call later.
      if(editText == null) {
         return;
      }

      int paddingStart;
      // When the icon is visible it supplies the start gap, so the prefix gets none; otherwise the
      // prefix aligns with the EditText's start padding.
      if(this.startIconView.getVisibility() == 0) {
         paddingStart = 0;
      } else {
         WeakHashMap viewCache = ViewTagCache.cache;
         paddingStart = editText.getPaddingStart();
      }

      // The top and bottom padding copy the EditText's compound padding, so the prefix text sits
      // at the same vertical inset.
      int paddingTop = editText.getCompoundPaddingTop();
      int paddingEnd = this.getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
      int paddingBottom = editText.getCompoundPaddingBottom();
      PrefixTextView prefixView = this.prefixTextView;
      WeakHashMap cache = ViewTagCache.cache;
      prefixView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
   }

   public final void updateVisibility() {
      int prefixVisibility;
      // For example, with prefix "$" shown and the icon gone, the row stays visible. With no
      // prefix and the icon gone, the row becomes GONE.
      if(this.prefixText != null && !this.prefixHidden) {
         prefixVisibility = 0;
      } else {
         prefixVisibility = 8;
      }

      int visibility;
      if(this.startIconView.getVisibility() == 0 || prefixVisibility == 0) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      this.setVisibility(visibility);
      this.prefixTextView.setVisibility(prefixVisibility);
      // The parent TextInputLayout re-measures so its content accounts for the changed row width.
      this.textInputLayout.requestLayout();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Run after each measure, because the EditText's padding may only be known once it is laid
      // out.
      this.updatePrefixPadding();
   }
}
