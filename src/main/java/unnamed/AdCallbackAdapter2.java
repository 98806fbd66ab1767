/*
 * Routes callbacks from several sources to the object in target, with type picking the holder
 * class in the ad-event methods: 2 interstitial, 3 rewarded, 4 app-open, and any other value
 * native. Image-load callbacks treat target as a Coil AsyncImagePainter, the close click as a
 * BannerAdHolder, and the HTTP callbacks as a RuntimeLoader. Each instance therefore works only
 * for the callbacks that match the object it was built with, and any other cast throws
 * ClassCastException. Ad events go to the holder's mediation callback when it is set and are
 * dropped when it is null. The HTTP path checks and parses a runtime configuration, then posts it,
 * or null on a caught failure, to the loader's handler.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import coil.compose.AsyncImagePainter;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import java.io.IOException;

import org.json.JSONException;

// Shared callback whose behaviour depends on {@code type} and the wrapped target.
public final class AdCallbackAdapter2 implements ImageTarget, AdEventListener, PAGAppOpenAdInteractionListener, PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener, PAGRewardedAdInteractionListener, HttpCallback {

    /**
     * Chooses the holder cast in the ad-event methods. The image, close-click, reward and HTTP
     * callbacks ignore it.
     */
    public final int type;

    /**
     * Receiver of every forwarded call. Its runtime class must match the callbacks this instance
     * will receive.
     */
    public final Object target;


    public AdCallbackAdapter2(Object o, int i) {
        type = i;
        target = o;
    }

    /**
     * Builds a Loading state and hands it to the painter's i. A non-null drawable is first passed
     * through the painter's h, and a null drawable yields Loading(null).
     */
    @Override
    public final void onStart(Drawable drawable) {
        ((AsyncImagePainter) target).i(new AsyncImagePainter.State.Loading(drawable != null ? ((AsyncImagePainter) target).h(drawable) : null));
    }

    @Override
    public final void onCloseClick() {
        BannerAdHolder holder_instance = (BannerAdHolder) target;
        // The same error object, with code 5, goes to both listeners. Each listener is checked on
        // its own, so either may be absent.
        CallbackError cliek_err = new CallbackError(5, "Close button clicked", 0);
        if (holder_instance.forwardingListener != null) {
            holder_instance.forwardingListener.onAdError(cliek_err);
        }
        if (holder_instance.bannerListener != null) {
            holder_instance.bannerListener.onAdClicked2(cliek_err);
        }
        // Runs after onAdClicked2, and only when bannerListener is non-null at that point.
        if (holder_instance.bannerListener != null) {
            holder_instance.bannerListener.onVideoComplete();
        }
    }

    @Override
    public final void onAdClicked() {
        // Each branch reaches the same reportAdClicked call through a different holder type, so a
        // type that does not match target's class fails at the cast. For example, type 3 with a
        // NativeAdHolder target throws ClassCastException.
        switch (type) {
            case 2: {
                MediationAdCallback callback = ((InterstitialAdHolder) target).adCallback;
                if (callback != null) {
                    callback.reportAdClicked();
                }
                break;
            }
            case 3: {
                MediationAdCallback adCallback = ((RewardedAdHolder) target).adCallback;
                if (adCallback != null) {
                    adCallback.reportAdClicked();
                }
                break;
            }
            case 4: {
                MediationAdCallback adCallback = ((AppOpenAdHolder) target).adCallback;
                if (adCallback != null) {
                    adCallback.reportAdClicked();
                }
                break;
            }
            default: {
                MediationAdCallback callback = ((NativeAdHolder) target).adCallback;
                if (callback != null) {
                    callback.reportAdClicked();
                }
                break;
            }
        }
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
        // Only a rewarded ad (type 3) earns a reward, so the target is its holder.
        MediationRewardedAdCallback adCallback = ((RewardedAdHolder) target).adCallback;
        if (adCallback != null) {
            adCallback.onUserEarnedReward();
        }
    }

    @Override
    public final void onUserEarnedRewardFail(int code, final String message) {
        // A failed reward is only logged at debug level under the Pangle adapter tag. The error is
        // built from code and message and logged through its toString, and the mediation callback
        // is not told.
        Log.d(PangleMediationAdapter.TAG, CoroutineBuilders.createError(code, "Failed to reward user: " + message).toString());
    }

    @Override
    public final void onError(Drawable drawable) {
    }

    @Override
    public final void onAdDismissed() {
        switch (type) {
            case 2: {
                MediationAdCallback callback = ((InterstitialAdHolder) target).adCallback;
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
            break;
            // Each type reports the close to its own holder's callback.
            case 3: {
                MediationAdCallback callback = ((RewardedAdHolder) target).adCallback;
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
            break;
            case 4: {
                MediationAdCallback callback = ((AppOpenAdHolder) target).adCallback;
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
            break;
            default: {
                MediationAdCallback callback = ((NativeAdHolder) target).adCallback;
                if (callback != null) {
                    callback.onAdClosed();
                }
                break;
            }
        }
    }

    @Override
    public final void onAdShowed() {
        // The interstitial, rewarded and native branches call onAdOpened and then
        // reportAdImpression. The app-open branch reports only the impression.
        switch (type) {
            case 2: {
                InterstitialAdHolder holder_obj = (InterstitialAdHolder) target;
                MediationAdCallback adCallback = holder_obj.adCallback;
                if (adCallback != null) {
                    adCallback.onAdOpened();
                    holder_obj.adCallback.reportAdImpression();
                }
            }
            break;
            case 3: {
                RewardedAdHolder rewardedAdHolder = (RewardedAdHolder) target;
                MediationAdCallback callback = rewardedAdHolder.adCallback;
                if (callback != null) {
                    callback.onAdOpened();
                    rewardedAdHolder.adCallback.reportAdImpression();
                }
            }
            break;
            case 4: {
                MediationAdCallback adCallback = ((AppOpenAdHolder) target).adCallback;
                if (adCallback != null) {
                    adCallback.reportAdImpression();
                }
            }
            break;
            default: {
                NativeAdHolder nativeAdHolder = (NativeAdHolder) target;
                MediationAdCallback callback = nativeAdHolder.adCallback;
                if (callback != null) {
                    callback.onAdOpened();
                    nativeAdHolder.adCallback.reportAdImpression();
                }
                break;
            }
        }
    }

    private final void clearState() {
    }

    @Override
    public final void onCountDownFinish() {
    }

    @Override
    public final void onPlaceholder(Drawable drawable) {
    }

    /**
     * A transport failure is reported the same way as a rejected response: a null configuration is
     * posted to the loader's handler, so the callback task runs on that handler's thread.
     */
    @Override
    public final void onFailure(HttpCall httpCall, IOException iOException) {
        RuntimeLoader sdkRuntimeLoader = (RuntimeLoader) target;
        sdkRuntimeLoader.handler.post(new RuntimeCallbackTask(sdkRuntimeLoader, (RuntimeConfig) null, 0));
    }

    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        RuntimeConfig sdkRuntimeConfig;
        RuntimeLoader sdkRuntimeLoader = (RuntimeLoader) target;
        Context context = sdkRuntimeLoader.context;
        // try-with-resources closes the response on every exit, including the IOExceptions thrown
        // below.
        try (httpResponse) {
            HttpBody httpBody = httpResponse.body;
            if (!httpResponse.isSuccessful() || httpBody == null) {
                throw new IOException("Invalid runtime response");
            }
            // Rejects a declared length above 65536 bytes up front. A smaller or negative declared
            // length passes and is caught by the next check.
            if (httpBody.contentLength() > 65536L) {
                throw new IOException("Invalid runtime response");
            }
            // A true result means at least 65537 bytes can be buffered. So a 65536-byte body is
            // accepted, and a larger one is refused before it is read as a string.
            if (httpBody.source().request(65537L)) {
                throw new IOException("Runtime response too large");
            }
            // The app's version code is handed to the parser along with the JSON text. An unknown
            // package name lands in the shared catch below.
            long versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            String jsonString = httpBody.string();
            sdkRuntimeConfig = RuntimeConfig.parse(jsonString, versionCode);
            AdvertisingSettings advertisingConfig = sdkRuntimeConfig.advertisingConfig;
            long someFlag = context.getApplicationInfo().flags;
            // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE. Debuggable builds skip the
            // identity check.
            boolean isDebuggable = (someFlag & 2) != 0;
            // Flag 128 is GET_META_DATA, which is needed for metaData to be filled. The value read
            // is the manifest's ads application ID, not a package name.
            String applicationPackageName = context.getPackageManager().getApplicationInfo
                    (context.getPackageName(), 128).metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            // Identity is enforced only when the config asks for it and the app is not debuggable.
            // A mismatch is thrown as JSONException so it joins the shared failure path.
            if (advertisingConfig.enforceIdentity && !isDebuggable && !sdkRuntimeConfig.applicationKey.equals(applicationPackageName)) {
                throw new JSONException("Ad application identity mismatch");
            }
        } catch (IOException | JSONException | IllegalArgumentException |
                 PackageManager.NameNotFoundException exception) {
            // Every listed failure, from size limits to an identity mismatch, becomes a null
            // configuration. Other exception types are not caught here.
            sdkRuntimeConfig = null;
        }
        // Success and caught failure both end with a single post to the loader's handler.
        sdkRuntimeLoader.handler.post(new RuntimeCallbackTask(sdkRuntimeLoader, sdkRuntimeConfig, 0));
    }


}
