// Stand-in for an obfuscated class of Jetpack Compose UI (not on this build's class path), its
// Owner: the view that hosts a layout tree (AndroidComposeView). Only the type is used.
package unnamed;

public interface LayoutNodeOwner {
}
