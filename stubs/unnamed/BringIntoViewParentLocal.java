// Stand-in for an obfuscated class of Jetpack Compose foundation (not on this build's class
// path): a holds the modifier local under which a node provides its BringIntoViewParent.
package unnamed;

public final class BringIntoViewParentLocal {
    public static final Object a = new Object();

    private BringIntoViewParentLocal() {
    }
}
