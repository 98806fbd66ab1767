// Stand-in for an obfuscated class of Jetpack Compose UI (not on this build's class path), its
// ModifierLocalConsumer: u(scope) hands it the modifier locals in reach of its node.
package unnamed;

public interface ab3 {
    void u(eb3 scope);
}
