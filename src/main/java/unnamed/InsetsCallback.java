package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/** Applies window insets to a view; the served OnApplyWindowInsetsListener under this name. */
public interface InsetsCallback extends OnApplyWindowInsetsListener {
}
