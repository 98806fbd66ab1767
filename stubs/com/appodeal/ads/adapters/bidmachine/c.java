// Stand-in for an Appodeal BidMachine adapter internal (obfuscated name c, kept): one pending
// initialization listener (a).
package com.appodeal.ads.adapters.bidmachine;

import com.appodeal.ads.networking.LoadingError;

public class c {
    public final InitializationListener a;

    public c(InitializationListener a) {
        this.a = a;
    }

    public interface InitializationListener {
        void onInitializationFinished();

        void onInitializationFailed(LoadingError error);
    }
}
