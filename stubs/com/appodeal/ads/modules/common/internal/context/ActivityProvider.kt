// Stand-in for the Appodeal SDK core's activity provider: the states it reports and the callbacks
// told of them.
package com.appodeal.ads.modules.common.internal.context

import android.app.Activity
import android.content.res.Configuration
import java.lang.ref.WeakReference

interface ActivityProvider {
    sealed class State {
        class ConfigurationChanged(@JvmField val newConfig: Configuration) : State()
        class Destroyed(@JvmField val activity: WeakReference<Activity>) : State()
        class Paused(@JvmField val activity: WeakReference<Activity>) : State()
        class Resumed(@JvmField val activity: WeakReference<Activity>) : State()
    }

    interface LifecycleCallback {
        fun onAppConfigurationChanged(newConfig: Configuration)
        fun onActivityDestroyed(activity: Activity?)
        fun onActivityPaused(activity: Activity?)
        fun onActivityResumed(activity: Activity?)
    }
}
