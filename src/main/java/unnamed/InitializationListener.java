package unnamed;

import com.google.android.gms.ads.AdError;

/** Told when an ad network's SDK finished initializing, or failed to. */
public interface InitializationListener {
    void onInitializeSuccess();

    void onInitializeError(AdError adError);
}
