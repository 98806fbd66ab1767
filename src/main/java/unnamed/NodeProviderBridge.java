package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The accessibility node provider of a WrappedTarget of kind 2: nodes come from its slots and
 * actions go to its handleCommand.
 */
public class NodeProviderBridge extends AccessibilityNodeProvider {
    public final WrappedTarget owner;

    public NodeProviderBridge(WrappedTarget owner) {
        this.owner = owner;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeData data = owner.getSlot(virtualViewId);
        return data == null ? null : data.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return owner.handleCommand(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeData data = owner.getSlotOrNull(focus);
        return data == null ? null : data.info;
    }
}
