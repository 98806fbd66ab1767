// Stand-in for an Appodeal SDK internal (obfuscated name a, kept): a native ad whose data X holds
// its media assets.
package com.appodeal.ads.nativead

import com.appodeal.ads.MediaAssets

class a(@JvmField val X: Data) {
    class Data(@JvmField val mediaAssets: MediaAssets)
}
