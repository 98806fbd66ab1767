package unnamed;

import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.error.Yodo1MasError;

/**
 * The DRATENO SDK's answer to Yodo1Adapter.initialize: onReady on success; a failure is logged,
 * then onFailed runs.
 */
public final class InitResultHandler implements Yodo1Mas.InitListener {
    public final Yodo1Adapter adapter;
    public final AdParams onReady;
    public final AdParams onFailed;

    public InitResultHandler(Yodo1Adapter adapter, AdParams onReady, AdParams onFailed) {
        this.adapter = adapter;
        this.onReady = onReady;
        this.onFailed = onFailed;
    }

    @Override
    public void onMasInitSuccessful() {
        this.onReady.run();
    }

    @Override
    public void onMasInitFailed(Yodo1MasError error) {
        Yodo1Adapter.reportError(this.adapter, "INIT_FAILED", error);
        this.onFailed.run();
    }
}
