package com.mibefen.sdk.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.adformat.AdFormat
import p.haeg.adapter.AdCache
import p.haeg.adapter.AdCacheEntry

/**
 * The SDK's side of a direct-mediation adapter: the results of the ads that reach it through that
 * adapter. Mediation counts as integrated only when such an adapter hands the SDK its own manager
 * (MibeFenInternal.setAdapterManager) that says so.
 */
open class AdQualityAdapterManager {
    val directMediationAdReferences: AdCache<AdCacheEntry> = AdCache()

    open fun isMediationIntegrated(): Boolean = false

    fun removeAd(adFormat: AdFormat, ad: Any) {
        directMediationAdReferences.removeAd(adFormat, ad)
    }

    fun removeBannerViews(views: List<ViewGroup>) {
        directMediationAdReferences.removeBannerViews(views)
    }
}
