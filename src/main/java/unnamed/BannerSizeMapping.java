/*
 * Holds a table indexed by BannerSize ordinal that gives 1 for Size_300x250, 2 for Size_728x90 and
 * 0 for any other size.
 */
package unnamed;

import io.bidmachine.banner.BannerSize;

public abstract class BannerSizeMapping {
    public static final int[] $SwitchMap$io$bidmachine$banner$BannerSize = new int[BannerSize.values().length];

    static {
        // If a constant is missing at runtime, its entry stays 0 and class initialization does not
        // fail.
        try {
            $SwitchMap$io$bidmachine$banner$BannerSize[BannerSize.Size_300x250.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$banner$BannerSize[BannerSize.Size_728x90.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
