/*
 * Maps each CacheControl constant's ordinal to a fixed case number from 1 to 3 so a switch can
 * branch on it.
 */
package unnamed;

import io.bidmachine.iab.CacheControl;

public abstract class CacheControlOrdinalMap {
  /**
   * Sized by the enum's constant count at run time; a slot whose constant is missing keeps 0.
   */
  public static final int[] $SwitchMap$io$bidmachine$iab$CacheControl = new int[CacheControl.values().length];

  static {
    try {
      $SwitchMap$io$bidmachine$iab$CacheControl[CacheControl.FullLoad.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$bidmachine$iab$CacheControl[CacheControl.Stream.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$io$bidmachine$iab$CacheControl[CacheControl.PartialLoad.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
