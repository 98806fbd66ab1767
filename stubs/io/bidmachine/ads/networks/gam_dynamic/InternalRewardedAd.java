// Stand-in for BidMachine's GAM dynamic rewarded ad base: it keeps its parameters and ad unit;
// subclasses load, show and destroy the network's ad.
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;
import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class InternalRewardedAd extends InternalAd {
    public final NetworkParams networkParams;
    public final TaskExecutor taskExecutor;

    protected InternalRewardedAd(NetworkParams networkParams, TaskExecutor taskExecutor, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, InternalAdListener internalAdListener) {
        this.networkParams = networkParams;
        this.taskExecutor = taskExecutor;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.internalAdListener = internalAdListener;
    }

    public String getAdUnitId() {
        return adUnit.getAdUnitId();
    }

    public abstract void loadAd(Context context, InternalLoadListener listener);

    public abstract void showAd(Activity activity, InternalFullscreenAdPresentListener listener);

    public abstract void destroyAd();
}
