/*
 * Unhandled-key listener whose callback never returns normally: throw null raises a
 * NullPointerException on every key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyStub
        implements View.OnUnhandledKeyEventListener {
    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
