/*
 * Returns a view's unique drawing id after the Kotlin null-parameter check rejects a null view.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public abstract class ViewUtils {
    public static final long getDrawingId(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // View.getUniqueDrawingId exists only from API level 29.
        return view.getUniqueDrawingId();
    }
}
