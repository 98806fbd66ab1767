/*
 * Adapts Google Mobile Ads callbacks to three kinds of receiver, and the id given at construction
 * picks the branch in every callback. For ids 0 to 2, clicks and impressions go straight to the
 * AdWrapperA's present listener. Load success and failure for those ids are wrapped in runnables
 * and handed to the wrapper's onBackground. For ids 3 to 5, clicks and impressions go to the
 * GamAd's present listener, and load failures go to parentObj as an InternalLoadListener. All
 * other ids forward clicks, opens, closes, impressions and the template-ad callbacks zzb and zzc
 * to the mediation listener, with the adapter as source.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbln;

import io.bidmachine.ads.networks.gam.InternalGAMAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdPresentListener;
import io.bidmachine.utils.BMError;

/**
 * Single listener whose id selects the role. Ids 0 to 2 serve AdWrapperA. Ids 3 to 5
 * serve GamAd. Any other id serves native mediation, with parentObj a MediationNativeListener and
 * obj an AbstractAdViewAdapter.
 */
public final class AdListenerAdapter extends AdListener implements zzg, zze, zzd {
    /**
     * Fixed for the life of the object. Each callback casts obj and parentObj according to it, so
     * a listener built with objects of the wrong types throws ClassCastException on the first
     * callback that reaches such a cast.
     */
    public final int id;
    public final Object obj;
    public final Object parentObj;

    public AdListenerAdapter(int id, Object obj, Object parentObj) {
        super();
        this.id = id;
        this.obj = obj;
        this.parentObj = parentObj;
    }

    /**
     * For ids 0 to 5 the present listener is fetched when the click arrives, and a null listener
     * makes the click a no-op. Clicks that arrive before a listener is attached are therefore
     * lost, not queued.
     */
    @Override
    public final void onAdClicked() {
        Object obj;
        Object object = this.obj;
        switch (id) {
            // The default label is written first but still matches only ids other than 0 to 5,
            // because Java switch matching does not depend on label order.
            default:
                ((MediationNativeListener) this.parentObj).onAdClicked((AbstractAdViewAdapter) object);
                return;
            case 5:
                obj = ((GamAd) object).getAdPresentListener();
                if (obj != null) {
                    ((InternalGAMAdPresentListener) obj).onAdClicked();
                    return;
                }
                return;
            case 4:
                obj = ((GamAd) object).getAdPresentListener();
                if (obj != null) {
                    ((InternalGAMAdPresentListener) obj).onAdClicked();
                    return;
                }
                return;
            case 3:
                obj = ((GamAd) object).getAdPresentListener();
                if (obj != null) {
                    ((InternalGAMAdPresentListener) obj).onAdClicked();
                    return;
                }
                return;
            case 2:
                obj = ((AdWrapperA) object).getAdPresentListener();
                if (obj != null) {
                    ((InternalAdPresentListener) obj).onAdClicked();
                    return;
                }
                return;
            case 1:
                obj = ((AdWrapperA) object).getAdPresentListener();
                if (obj != null) {
                    ((InternalAdPresentListener) obj).onAdClicked();
                    return;
                }
                return;
            case 0:
                obj = ((AdWrapperA) object).getAdPresentListener();
                if (obj != null) {
                    ((InternalAdPresentListener) obj).onAdClicked();
                    return;
                }
        }
    }

    /**
     * Only the mediation branch reports closes; ids 0 to 5 return without any effect.
     */
    @Override
    public final void onAdClosed() {
        Object object = this.obj;
        switch (this.id) {
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                return;
            default:
                ((MediationNativeListener) this.parentObj).onAdClosed((AbstractAdViewAdapter) object);
                return;
        }
    }

    /**
     * GAM ids report the failure at once to the load listener in parentObj. Ids 0 to 2 defer it
     * instead: this listener and the error go into a FailureDispatchRunnable, which the AdWrapperA
     * runs through onBackground.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Object parent = this.parentObj;
        Object target = this.obj;
        int n = this.id;
        switch (n) {
            default: {
                MediationNativeListener listener = (MediationNativeListener) parent;
                AbstractAdViewAdapter adapter = (AbstractAdViewAdapter) target;
                return;
            }
            // The BMError always has kind NoFill, whatever the SDK error code is. The SDK code and
            // message travel inside it, so a caller that needs the real reason must read them from
            // there.
            case 5:
                ((InternalLoadListener) parent).onAdLoadFailed((GamAd) target, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            case 4:
                ((InternalLoadListener) parent).onAdLoadFailed((GamAd) target, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            case 3:
                ((InternalLoadListener) parent).onAdLoadFailed((GamAd) target, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            case 2:
                ((AdWrapperA) target).onBackground(new FailureDispatchRunnable(5, this, loadAdError));
                return;
            case 1:
                ((AdWrapperA) target).onBackground(new FailureDispatchRunnable(4, this, loadAdError));
                return;
            case 0:
                ((AdWrapperA) target).onBackground(new FailureDispatchRunnable(7, this, loadAdError));
        }
    }

    /**
     * For ids 0 to 5, impressions become onAdShown calls on the wrapper's present listener and are
     * skipped when that listener is null; the mediation branch passes them on as onAdImpression.
     */
    @Override
    public final void onAdImpression() {
        Object target = this.obj;
        // Holds parentObj for the default branch; the other branches overwrite it with the present
        // listener.
        Object presentListener = this.parentObj;
        switch (this.id) {
            default:
                ((MediationNativeListener) presentListener).onAdImpression((AbstractAdViewAdapter) target);
                return;
            case 5:
                presentListener = ((GamAd) target).getAdPresentListener();
                if (presentListener != null) {
                    ((InternalGAMAdPresentListener) presentListener).onAdShown();
                    return;
                }
                return;
            case 4:
                presentListener = ((GamAd) target).getAdPresentListener();
                if (presentListener != null) {
                    ((InternalGAMAdPresentListener) presentListener).onAdShown();
                    return;
                }
                return;
            case 3:
                presentListener = ((GamAd) target).getAdPresentListener();
                if (presentListener != null) {
                    ((InternalGAMAdPresentListener) presentListener).onAdShown();
                    return;
                }
                return;
            case 2:
                presentListener = ((AdWrapperA) target).getAdPresentListener();
                if (presentListener != null) {
                    ((InternalAdPresentListener) presentListener).onAdShown();
                    return;
                }
                return;
            case 1:
                presentListener = ((AdWrapperA) target).getAdPresentListener();
                if (presentListener != null) {
                    ((InternalAdPresentListener) presentListener).onAdShown();
                    return;
                }
                return;
            case 0:
                presentListener = ((AdWrapperA) target).getAdPresentListener();
                if (presentListener != null) {
                    ((InternalAdPresentListener) presentListener).onAdShown();
                }
        }
    }

    /**
     * Ids 0 to 2 signal a successful load by posting a DispatchRunnable3 that carries this
     * listener to the wrapper's onBackground.
     */
    @Override
    public final void onAdLoaded() {
        Object target = this.obj;
        Object parent = this.parentObj;
        int n = this.id;
        switch (n) {
            default:
                return;
            case 5: {
                GamAd ad = (GamAd) target;
                InternalLoadListener loadListener = (InternalLoadListener) parent;
                return;
            }
            case 4: {
                GamAd ad = (GamAd) target;
                InternalLoadListener loadListener = (InternalLoadListener) parent;
                return;
            }
            case 3: {
                GamAd ad = (GamAd) target;
                InternalLoadListener loadListener = (InternalLoadListener) parent;
                return;
            }
            // The second argument is 21 for id 2, 20 for id 1 and 19 for id 0.
            case 2:
                ((AdWrapperA) target).onBackground(new DispatchRunnable3(this, 21));
                return;
            case 1:
                ((AdWrapperA) target).onBackground(new DispatchRunnable3(this, 20));
                return;
            case 0:
                ((AdWrapperA) target).onBackground(new DispatchRunnable3(this, 19));
        }
    }

    /**
     * As with onAdClosed, opens reach only the mediation listener.
     */
    @Override
    public final void onAdOpened() {
        Object object = this.obj;
        switch (this.id) {
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                return;
            default:
                ((MediationNativeListener) this.parentObj).onAdOpened((AbstractAdViewAdapter) object);
                return;
        }
    }

    /**
     * Copies the unified ad's headline, images, body, icon, call to action, advertiser, star
     * rating, store and price into a LegacyNativeAdMapper.
     */
    @Override
    public void zza(UnifiedNativeAd ad) {
        UnifiedNativeAdMapper mapper = new LegacyNativeAdMapper();
        mapper.setHeadline(ad.zza());
        mapper.setImages(ad.zzb());
        mapper.setBody(ad.zzc());
        mapper.setIcon(ad.zzd());
        mapper.setCallToAction(ad.zze());
        mapper.setAdvertiser(ad.zzf());
        mapper.setStarRating(ad.zzg());
        mapper.setStore(ad.zzh());
        mapper.setPrice(ad.zzi());
        mapper.zzb(ad.zzk());
        // Setting both overrides to true tells the Mobile Ads SDK that impression recording and
        // click handling are done on the mediation side rather than by the SDK.
        mapper.setOverrideImpressionRecording(true);
        mapper.setOverrideClickHandling(true);
        mapper.zza(ad.zzj());
        MediationNativeListener listener = (MediationNativeListener) this.parentObj;
        AbstractAdViewAdapter adapter = (AbstractAdViewAdapter) this.obj;
    }

    /**
     * Passes the template ad straight to the mediation listener, with the adapter in obj as
     * source.
     */
    @Override
    public void zzb(zzbln templateAd) {
        ((MediationNativeListener) this.parentObj).zzc((AbstractAdViewAdapter) this.obj, templateAd);
    }

    /**
     * Forwards like zzb and passes the asset name string on unchanged.
     */
    @Override
    public void zzc(zzbln templateAd, String assetName) {
        ((MediationNativeListener) this.parentObj).zzd((AbstractAdViewAdapter) this.obj, templateAd, assetName);
    }
}
