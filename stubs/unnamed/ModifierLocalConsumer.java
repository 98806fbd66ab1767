// Stand-in for an obfuscated class of Jetpack Compose UI (not on this build's class path), its
// ModifierLocalConsumer: u(scope) hands it the modifier locals in reach of its node.
package unnamed;

public interface ModifierLocalConsumer {
    void u(ModifierLocalReadScope scope);
}
