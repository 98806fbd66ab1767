package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * InsetsBuilder on the platform's WindowInsets.Builder (API 29). API 29 knows no inset types, so
 * status bars, navigation bars, caption bar and IME (1, 2, 4, 8) together make the system
 * window insets; system gestures (16), mandatory gestures (32) and tappable elements (64) have
 * setters of their own.
 */
public class InsetsBuilderApi29 extends InsetsBuilder {
    public final WindowInsets.Builder builder;
    public Insets systemWindowInsets = Insets.NONE;

    public InsetsBuilderApi29() {
        this.builder = new WindowInsets.Builder();
    }

    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        this.builder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    @Override
    public void applyInsets(int type, Insets insets) {
        if ((type & 15) != 0) {
            systemWindowInsets = Insets.max(systemWindowInsets, insets);
            builder.setSystemWindowInsets(systemWindowInsets.toPlatformInsets());
        } else if (type == 16) {
            builder.setSystemGestureInsets(insets.toPlatformInsets());
        } else if (type == 32) {
            builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
        } else if (type == 64) {
            builder.setTappableElementInsets(insets.toPlatformInsets());
        }
    }

    @Override
    public WindowInsetsCompat build() {
        return WindowInsetsCompat.toWindowInsetsCompat(builder.build());
    }
}
