// Stand-in for Compose UI's SemanticsConfiguration (Compose is not served): a type only.
package androidx.compose.ui.semantics;

public final class SemanticsConfiguration {
}
