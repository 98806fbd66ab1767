// Stand-in for an obfuscated class of Jetpack Compose UI (not on this build's class path), its
// OnPlacedModifier: f(coordinates) is called once its node has been placed.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface OnPlacedModifier {
    void f(LayoutCoordinates coordinates);
}
