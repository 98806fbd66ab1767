// Stand-in for Google Mobile Ads' AppEventListener: an Ad Manager creative's app event (name, info).
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
