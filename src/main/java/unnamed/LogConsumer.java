/*
 * Consumer that logs each string it receives at info level when kind is 0, and ignores it
 * otherwise.
 */
package unnamed;

import android.util.Log;

import java.util.function.Consumer;

public final class LogConsumer implements Consumer {
    public final int kind;

    public LogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object message) {
        // The cast runs for every kind, so a non-String message fails even when nothing would be
        // logged.
        String text = (String) message;
        switch (kind) {
            case 0: {
                Log.i("PromoTracker", text);
                break;
            }
            default: {
                break;
            }
        }
    }
}
