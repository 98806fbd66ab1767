// Stand-in for Appodeal's banner view helper for Unity: the banner view it holds (a), null once
// hidden.
package com.appodeal.ads;

import android.view.View;

public class AppodealUnityBannerView {
    public View a;
}
