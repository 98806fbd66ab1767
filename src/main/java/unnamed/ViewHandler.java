package unnamed;

import android.view.View;

/** Does its work on a view. */
public interface ViewHandler {
    void handle(View view);
}
