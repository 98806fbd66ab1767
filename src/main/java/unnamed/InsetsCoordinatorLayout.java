package unnamed;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

/**
 * A CoordinatorLayout that keeps the window insets it was last given and whether it draws the
 * status bar background under a top inset.
 */
public class InsetsCoordinatorLayout extends CoordinatorLayout {
    public WindowInsetsCompat lastInsets;
    public boolean drawStatusBarBackground;

    public InsetsCoordinatorLayout(Context context) {
        super(context);
    }
}
