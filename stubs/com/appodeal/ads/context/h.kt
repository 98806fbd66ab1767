// Stand-in for the Appodeal SDK core's context holder (obfuscated name h, kept): a, the tracker of
// the resumed activity, which an app's lifecycle callbacks keep up to date.
package com.appodeal.ads.context

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class h(@JvmField val a: ResumedActivityTracker)

class ResumedActivityTracker {
    val resumed = MutableStateFlow<Activity?>(null)

    /** The application's context, read from the resumed activity. */
    val applicationContext: android.content.Context
        get() = checkNotNull(resumed.value) { "No resumed activity" }.applicationContext

    /** The resumed activity, waiting until there is one. */
    suspend fun awaitResumedActivity(): Activity = resumed.first { it != null }!!
}
