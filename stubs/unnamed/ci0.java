// Stand-in for an obfuscated class of Jetpack Compose runtime (not on this build's class path),
// its Composer: R(key) opens a replaceable group, p(flag) closes the innermost one.
package unnamed;

import java.util.ArrayDeque;

public class ci0 {
    public final ArrayDeque<Integer> groups = new ArrayDeque<>();

    public void R(int key) {
        groups.push(key);
    }

    public void p(boolean flag) {
        groups.pop();
    }
}
