// Stand-in for Compose UI's SemanticsConfiguration (Compose is not served): the semantics
// properties of a node, by key.
package androidx.compose.ui.semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsConfiguration {
    public final Map<Object, Object> props = new LinkedHashMap<>();
}
