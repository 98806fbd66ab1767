// Stand-in for the Pangle mediation adapter's native ad: the Google Mobile Ads callback it reports to.
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public final class NativeAdHolder {
    public MediationAdCallback adCallback;
}
