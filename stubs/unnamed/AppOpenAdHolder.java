// Stand-in for the Pangle mediation adapter's app-open ad: the Google Mobile Ads callback it reports to.
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public final class AppOpenAdHolder {
    public MediationAdCallback adCallback;
}
