// Stand-in for Jetpack Compose UI's LayoutNode (compose-ui is not on this build's class path):
// a node of the layout tree. Obfuscated names kept: o0 the density it lays out with, h0 the
// owner view (null while detached), isVirtual whether it is a virtual node, D0 and E0 the first and last modifier-local node of its
// modifier chain, j() its parent, l() its children and A() queues a layout request.
package androidx.compose.ui.node;

import unnamed.DensityProvider;
import unnamed.LayoutRequest;
import unnamed.ModifierLocalNode;
import unnamed.ObjectPairArray;
import unnamed.LayoutNodeOwner;

public class LayoutNode {
    public DensityProvider o0;
    public LayoutNodeOwner h0;
    public ModifierLocalNode D0;
    public ModifierLocalNode E0;
    public LayoutNode parent;
    public final ObjectPairArray children = new ObjectPairArray();
    public final boolean isVirtual;
    public final java.util.ArrayList<LayoutRequest> pendingRequests = new java.util.ArrayList<>();

    public LayoutNode() {
        this(false);
    }

    public LayoutNode(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public LayoutNode j() {
        return parent;
    }

    public ObjectPairArray l() {
        return children;
    }

    public void A(LayoutRequest request) {
        pendingRequests.add(request);
    }
}
