package com.mibefen.sdk.engine.listeners

import android.app.Activity
import android.app.Dialog
import com.mibefen.sdk.engine.AdSdk

/** The host's listener for rewarded ads the SDK watches on display: the activity or dialog that shows one. */
interface AHRewardedAdDisplayListener {
    fun onRewardedAdDisplayedByActivity(activity: Activity, adSdk: AdSdk, adUnitId: String)

    fun onRewardedAdDisplayedByDialog(dialog: Dialog, adSdk: AdSdk, adUnitId: String)
}
