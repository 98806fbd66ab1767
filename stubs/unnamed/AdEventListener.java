// Stand-in for an ad view listener of a bundled ad SDK: its close button, its countdown and its
// placeholder image.
package unnamed;

import android.graphics.drawable.Drawable;

public interface AdEventListener {
    void onCloseClick();

    void onCountDownFinish();

    void onPlaceholder(Drawable drawable);
}
