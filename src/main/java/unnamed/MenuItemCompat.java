/*
 * Static helpers that pass tooltip, content description, icon tint and keyboard shortcut calls
 * straight to the MenuItem methods of the same name and return whatever those methods return. No
 * API level is checked here, so the platform MenuItem must provide each method that is called.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public abstract class MenuItemCompat {
  /**
   * Returns the item from MenuItem.setTooltipText, which allows calls to be chained.
   */
  public static MenuItem setTooltipText(MenuItem item, CharSequence tooltipText) {
    return item.setTooltipText(tooltipText);
  }

  public static CharSequence getTooltipText(MenuItem item) {
    return item.getTooltipText();
  }

  public static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
    return item.setContentDescription(contentDescription);
  }

  public static CharSequence getContentDescription(MenuItem item) {
    return item.getContentDescription();
  }

  /**
   * Sets the tint list for the item's icon; getIconTintList returns it.
   */
  public static MenuItem setIconTintList(MenuItem item, ColorStateList tint) {
    return item.setIconTintList(tint);
  }

  public static ColorStateList getIconTintList(MenuItem item) {
    return item.getIconTintList();
  }

  public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
    return item.setIconTintMode(tintMode);
  }

  public static PorterDuff.Mode getIconTintMode(MenuItem item) {
    return item.getIconTintMode();
  }

  /**
   * numericModifiers is a KeyEvent meta-state bitmask, as MenuItem expects.
   */
  public static MenuItem setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
    return item.setNumericShortcut(numericChar, numericModifiers);
  }

  public static int getNumericModifiers(MenuItem item) {
    return item.getNumericModifiers();
  }

  /**
   * alphaModifiers uses the same KeyEvent meta-state mask as the numeric form.
   */
  public static MenuItem setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
    return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
  }

  public static int getAlphabeticModifiers(MenuItem item) {
    return item.getAlphabeticModifiers();
  }

  /**
   * Sets both shortcuts and both modifier masks in a single call.
   */
  public static MenuItem setShortcut(MenuItem item, char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
    return item.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
  }
}
