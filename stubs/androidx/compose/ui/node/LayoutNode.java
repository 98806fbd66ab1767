// Stand-in for Jetpack Compose UI's LayoutNode (compose-ui is not on this build's class path):
// a node of the layout tree. o0 (obfuscated name kept) is the density it lays out with.
package androidx.compose.ui.node;

import unnamed.DensityProvider;

public class LayoutNode {
    public DensityProvider o0;
}
