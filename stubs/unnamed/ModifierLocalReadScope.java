// Stand-in for an obfuscated class of Jetpack Compose UI (not on this build's class path), its
// ModifierLocalReadScope: c(local) reads the current value of a modifier local.
package unnamed;

public interface ModifierLocalReadScope {
    Object c(Object local);
}
