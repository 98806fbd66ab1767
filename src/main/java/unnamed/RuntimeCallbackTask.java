package unnamed;

import com.player.zid.MainActivity;

/**
 * Delivers the runtime config (null when none could be had) to the MainActivity that started the
 * loader, on the loader's handler. kind 0 is the only kind.
 */
public final class RuntimeCallbackTask implements Runnable {
    public final RuntimeLoader loader;
    public final RuntimeConfig config;
    public final int kind;

    public RuntimeCallbackTask(RuntimeLoader loader, RuntimeConfig config, int kind) {
        this.loader = loader;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MainActivity) this.loader.context).applyRuntimeConfig(this.config);
    }
}
