package unnamed;

import android.content.Intent;

/** Handles an intent that arrives with a request code. */
public interface IntentHandler {
    void handle(int code, Intent intent);
}
