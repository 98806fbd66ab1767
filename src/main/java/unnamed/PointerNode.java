package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One node of a pointer hit path: the pointer input node it delivers to, the ids of the pointers
 * that hit it, and its child nodes (a {@link ViewListenerAdapter} of mode 25).
 */
public class PointerNode {
    public final PointerInputNode modifierNode;
    public final Set<Long> pointerIds = new LinkedHashSet<>();
    public final ViewListenerAdapter children = new ViewListenerAdapter(25);

    public PointerNode(PointerInputNode modifierNode) {
        this.modifierNode = modifierNode;
    }

    /** Cancels pointer input for the children first, then for this node. */
    public void dispatchCancel() {
        ObjectPairArray nodes = (ObjectPairArray) children.delegate;
        for (int i = 0; i < nodes.size; i++) {
            ((PointerNode) nodes.content[i]).dispatchCancel();
        }
        modifierNode.onCancelPointerInput();
    }

    /** Drops the child nodes whose input node is no longer attached. */
    public void updateChildren() {
        children.updateChildren();
    }

    /**
     * True when the event changes a pointer that hit this node or one of its children. The changes
     * are keyed by pointer id.
     */
    public boolean hasVisibleChild(LinkedHashMap changes, LayoutCoordinates parentCoordinates,
            PointerEventData pointerEvent, boolean isInBounds) {
        boolean childHit = children.hasVisibleChild(changes, parentCoordinates, pointerEvent, isInBounds);
        if (!modifierNode.isAttached) {
            return childHit;
        }
        for (Long id : pointerIds) {
            if (changes.containsKey(id)) {
                return true;
            }
        }
        return childHit;
    }
}
