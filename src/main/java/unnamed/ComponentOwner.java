/*
 * Acts as lifecycle owner, saved-state owner and ViewModel-store owner over a ViewModelStore
 * passed in. The LifecycleRegistry and SavedStateController are created lazily and together by
 * ensureInitialized, which every getter calls first, so both exist before either is handed out.
 * addLifecycleObserver has no such guard and passes the event straight to the registry, so
 * ensureInitialized or a getter must have run before it is called.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ComponentOwner implements LifecycleOwner, SavedStateOwner, ViewModelStoreOwner {
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateController savedStateController = null;
    public final ViewModelStore viewModelStore;

    public ComponentOwner(ViewModelStore viewModelStoreBase) {
        this.viewModelStore = viewModelStoreBase;
    }

    public final void addLifecycleObserver(Lifecycle.Event event) {
        this.lifecycleRegistry.handleLifecycleEvent(event);
    }

    public final void ensureInitialized() {
        // Both objects are made under one null check, so the controller never exists without the
        // registry and a repeat call does nothing.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            this.savedStateController = new SavedStateController(this);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public final ViewModelHost getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.registry;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }
}
