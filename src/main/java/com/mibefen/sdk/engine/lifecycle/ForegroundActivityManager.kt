package com.mibefen.sdk.engine.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.mibefen.sdk.engine.MibeFen
import java.lang.ref.WeakReference

/** Follows the app's activities once tracking starts: which one is resumed, and whether the app is in front. */
object ForegroundActivityManager : Application.ActivityLifecycleCallbacks {
    private var foregroundActivity: WeakReference<Activity>? = null
    private var started = 0
    private var tracking = false

    val currentActivity: Activity?
        get() = foregroundActivity?.get()

    /** Registers with the application of the context given to MibeFen; a second call does nothing. */
    @Synchronized
    fun startTracking() {
        if (tracking) return
        val application = MibeFen.getContext() as? Application ?: return
        application.registerActivityLifecycleCallbacks(this)
        tracking = true
    }

    fun getForegroundActivity(): Activity? = currentActivity

    fun hasForegroundActivity(): Boolean = currentActivity != null

    fun isAppInForeground(): Boolean = started > 0

    /** True when the activity's class is one of the names. */
    fun isActivityInList(activity: Any?, classNames: List<String>?): Boolean =
        activity is Activity && classNames?.contains(activity.javaClass.name) == true

    fun isForegroundActivity(activity: Activity, classNames: List<String>?): Boolean =
        activity === currentActivity && isActivityInList(activity, classNames)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) foregroundActivity = null
    }
}
