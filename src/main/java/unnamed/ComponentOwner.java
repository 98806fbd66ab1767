package unnamed;

/**
 * The lifecycle and saved-state controller are created together on the first getter call, without
 * locking.
 */
public final class ComponentOwner implements a12, re4, mp5 {
    public androidx.lifecycle.a lifecycleRegistry = null;
    public qe4 savedStateController = null;
    public final ViewModelStoreBase viewModelStore;

    public ComponentOwner(ViewModelStoreBase viewModelStoreBase) {
        this.viewModelStore = viewModelStoreBase;
    }

    /**
     * This does not call ensureInitialized. It needs an earlier getter call, or lifecycleRegistry
     * is null.
     */
    public final void addLifecycleObserver(LifecycleEvent event) {
        this.lifecycleRegistry.f(event);
    }

    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new androidx.lifecycle.a(this);
            this.savedStateController = new qe4(this);
        }
    }

    @Override
    public final nq2 getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public final ViewModelHost getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.b;
    }

    @Override
    public final ViewModelStoreBase getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }
}
