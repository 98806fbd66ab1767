/*
 * Holds one process-wide application context and opens the private "storage" preferences from it.
 * Callers take the holder from get and must call init before using preferences, which stays null
 * until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app-wide key-value storage, opened by init. */
public final class StorageHelper {
    private static StorageHelper instance;

    public final Context context;
    public SharedPreferences preferences;

    private StorageHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StorageHelper get(Context context) {
        if (instance == null) {
            // Only the first caller's context is kept; the context passed on any later call is
            // ignored.
            instance = new StorageHelper(context);
        }
        return instance;
    }

    public synchronized void init() {
        if (this.preferences == null) {
            this.preferences = this.context.getSharedPreferences("storage", Context.MODE_PRIVATE);
        }
    }
}
