/*
 * Resumes an ad load once SDK initialization reports back. Success calls loadAd on the adapter
 * with the stored context and timeout. Failure logs the error under the adapter's tag and hands it
 * to the adapter's load callback.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class InMobiInitCallback implements InitializationListener {
    public final InMobiAdLoader adapter;
    public final Context context;
    public final long timeoutMillis;

    public InMobiInitCallback(InMobiAdLoader adapter, Context context, long timeoutMillis) {
        this.adapter = adapter;
        this.context = context;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void onInitializeError(AdError adError) {
        Log.w(InMobiMediationAdapter.TAG, adError.toString());
        // The callback is read when the failure arrives; if it is null, the error is only logged.
        MediationAdLoadCallback mediationAdLoadCallback = this.adapter.loadCallback;
        if (mediationAdLoadCallback != null) {
            mediationAdLoadCallback.onFailure(adError);
        }
    }

    @Override
    public final void onInitializeSuccess() {
        this.adapter.loadAd(this.context, this.timeoutMillis);
    }
}
