// Stand-in for an Appodeal SDK internal class (obfuscated name e, kept): a load callback told of a loading error.
package com.appodeal.ads;

import com.appodeal.ads.networking.LoadingError;

public class e {
    public LoadingError lastError;

    public void a(LoadingError error) {
        lastError = error;
    }
}
