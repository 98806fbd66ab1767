package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Builds window insets one inset type (1 status bars, 2 navigation bars, 8 IME...) at a time. */
public abstract class InsetsBuilder {
    public abstract void applyInsets(int type, Insets insets);

    public abstract WindowInsetsCompat build();
}
