// Stand-in for Jetpack Compose UI's lifecycle observer of a window recomposer (compose-ui is not on
// this build's class path): only the type is used, removed from the lifecycle when the recomposer
// ends.
package androidx.compose.ui.platform;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2 implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
