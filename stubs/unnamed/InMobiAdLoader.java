// Stand-in for an ad class of Google's InMobi mediation adapter, renamed into package unnamed: the
// load callback it reports to, and its load step (with no InMobi SDK behind it, it keeps the
// context and timeout of the last load).
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public class InMobiAdLoader {
    public MediationAdLoadCallback loadCallback;
    public Context loadContext;
    public long loadTimeoutMillis;

    public void loadAd(Context context, long timeoutMillis) {
        loadContext = context;
        loadTimeoutMillis = timeoutMillis;
    }
}
