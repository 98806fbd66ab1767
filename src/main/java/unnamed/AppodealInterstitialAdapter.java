/*
 * Wraps the Appodeal SDK behind AdapterBase for two kinds of request, choosing one Appodeal type
 * code or the other by whether AdapterBase.isRewarded reports the request as rewarded. initialize
 * must run first: it sets testing mode, turns auto-caching off, registers both listener objects
 * and starts the SDK with a callback holding both params. show checks canShow, then resets the
 * inherited showCallback and completed fields before asking Appodeal to show. close unregisters
 * the listeners before the base cleanup.
 */
package unnamed;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

public final class AppodealInterstitialAdapter extends AdapterBase {
  public final boolean testingEnabled;
  public final String appKey;

  public AppodealInterstitialAdapter(Activity activity, String appKey, boolean testAd) {
    super(activity);
    this.appKey = appKey;
    testingEnabled = testAd;
  }

  @Override
  public final boolean canShow(AdRequestType type, String placement) {
    if (activity == null) {
      return false;
    }
    // When nothing is loaded for the type, the placement check is skipped and the answer is false.
    if (!Appodeal.isLoaded(AdapterBase.isRewarded(type) ? 128 : 3)) {
      return false;
    }

    if (placement.isEmpty()) {
      return Appodeal.canShow(AdapterBase.isRewarded(type) ? 128 : 3);
    } else {
      return Appodeal.canShow(AdapterBase.isRewarded(type) ? 128 : 3, placement);
    }
  }

  @Override
  public final void initialize(AdParams params, AdParams adCallback) {
    Appodeal.setTesting(testingEnabled);
    // With auto-caching off, ads load only when cache is called.
    Appodeal.setAutoCache(131, false);
    Appodeal.setInterstitialCallbacks(new WrappedTarget(this, 6));
    Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallback(this));

    Appodeal.initialize(activity, appKey, 131, new InitializationCallback(this, params, adCallback));
  }

  @Override
  public final void close() {
    // Cleared first so the SDK no longer holds this adapter through the listener objects built
    // from it.
    Appodeal.setInterstitialCallbacks(null);
    Appodeal.setRewardedVideoCallbacks(null);
    super.close();
  }

  @Override
  public final void show(AdRequestType type, String placement, AdShowCallback callback) {
    if (!canShow(type, placement)) {
      callback.onResult(false);
      return;
    }

    // Per-show state; when Appodeal.show returns false, finishShow runs at once on this state.
    showCallback = callback;
    completed = false;

    if (placement.isEmpty()) {
      if (!Appodeal.show(activity, AdapterBase.isRewarded(type) ? 128 : 3)) {
        finishShow();
      }
    } else {
      if (!Appodeal.show(activity, AdapterBase.isRewarded(type) ? 128 : 3, placement)) {
        finishShow();
      }
    }
  }

  @Override
  public final void cache(boolean placement) {
    // true selects the same code that canShow and show use for rewarded requests.
    Appodeal.cache(activity, placement ? 128 : 3);
  }
}
