// Stand-in for the Yandex Mobile Ads SDK's banner view: a plain layout that holds the views its
// caller adds (a loaded banner's WebView); nothing is loaded or rendered.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout

open class BannerAdView(context: Context) : FrameLayout(context)
