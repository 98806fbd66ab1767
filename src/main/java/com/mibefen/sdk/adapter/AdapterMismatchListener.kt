package com.mibefen.sdk.adapter

import com.mibefen.sdk.engine.AdSdk
import p.haeg.adapter.AdapterInfo

/** The host's listener for the ad networks whose versions the SDK doesn't support. */
fun interface AdapterMismatchListener {
    fun onAdapterMismatchDone(mismatchedAdapters: Map<AdSdk, AdapterInfo>)
}
