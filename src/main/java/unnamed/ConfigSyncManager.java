package unnamed;

import android.content.Context;

/**
 * Keeps the synced remote config: the one parsed last is shared statically, and the stored copy
 * lives in the "travola" preferences. loading is true while a sync request runs.
 */
public final class ConfigSyncManager {
    public static ConfigData currentConfig;

    public final Context context;
    public volatile boolean loading;
    public long lastUpdateTime;

    public ConfigSyncManager(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The config a new sync result is merged into; null before any was parsed. */
    public final ConfigData getConfig() {
        return currentConfig;
    }
}
