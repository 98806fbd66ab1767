package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/** The node provider from API 26 on, which can also add extra data to a node. */
public class NodeProviderApi26 extends NodeProviderBridge {
    public NodeProviderApi26(WrappedTarget owner) {
        super(owner);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
            String extraDataKey, Bundle arguments) {
    }
}
