// Stand-in for an obfuscated class of Jetpack Compose foundation (not on this build's class
// path), its BringIntoViewParent: a parent that can scroll a child's area into view. Only the
// type is used.
package unnamed;

public interface BringIntoViewParent {
}
