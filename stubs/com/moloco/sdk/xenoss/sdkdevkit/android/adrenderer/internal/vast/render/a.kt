// Stand-in for a Moloco SDK internal (obfuscated name a, kept): a loaded VAST ad; a(ad, assets)
// gives the ad with its extension assets.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0

class a(@JvmField val extensionAssets: l0?) {
    companion object {
        @JvmStatic
        fun a(ad: a, extensionAssets: l0?): a = a(extensionAssets ?: ad.extensionAssets)
    }
}
