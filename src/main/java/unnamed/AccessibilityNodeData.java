package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** The accessibility node of one virtual view, by its id. */
public final class AccessibilityNodeData {
    public final int virtualViewId;
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeData(int virtualViewId, AccessibilityNodeInfo info) {
        this.virtualViewId = virtualViewId;
        this.info = info;
    }
}
