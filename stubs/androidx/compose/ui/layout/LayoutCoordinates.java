// Stand-in for Jetpack Compose UI's LayoutCoordinates (compose-ui is not on this build's class
// path): the coordinates of a laid-out node, passed through pointer hit paths. Only the type is
// used.
package androidx.compose.ui.layout;

public interface LayoutCoordinates {
}
