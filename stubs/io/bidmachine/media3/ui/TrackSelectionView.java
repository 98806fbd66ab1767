// Stand-in for BidMachine's bundled copy of media3's TrackSelectionView: holds the selection the
// user made (tracks disabled, per-group overrides), which the dialog's OK button hands on.
package io.bidmachine.media3.ui;

import java.util.HashMap;
import java.util.Map;

public class TrackSelectionView {
    public boolean isDisabled;
    public final Map<Object, Object> overrides = new HashMap<>();

    /** A click on the "none" choice disables the tracks; any other view clears that. */
    public void onClick(android.view.View view) {
        isDisabled = "none".equals(view.getTag());
    }

    /** Orders two track entries with the given comparator. */
    public static int a(java.util.Comparator comparator, Object first, Object second) {
        return comparator.compare(first, second);
    }
}
