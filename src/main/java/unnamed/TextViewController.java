package unnamed;

import android.widget.TextView;

/** The text view a WrappedTarget of kind 16 acts on. */
public final class TextViewController {
    public final TextView view;

    public TextViewController(TextView view) {
        this.view = view;
    }
}
