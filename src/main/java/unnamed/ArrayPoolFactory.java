package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The factory that ClearableViewModel keeps for the view-model provider; the int is its kind, as
 * the kind-switch classes of this package carry one (ClearableViewModel's is 29, the only kind).
 */
public final class ArrayPoolFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ArrayPoolFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new ClearableViewModel());
    }
}
