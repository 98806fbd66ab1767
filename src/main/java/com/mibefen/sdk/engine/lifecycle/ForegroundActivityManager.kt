package com.mibefen.sdk.engine.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.mibefen.sdk.engine.MibeFen
import p.haeg.adapter.AdEventType
import p.haeg.adapter.MibeFenInternal
import p.haeg.adapter.ReflectionUtils
import java.lang.ref.WeakReference

/**
 * Follows the app's activities once tracking starts: which one is resumed, and whether the app is in
 * front; both changes go out on the engine's event bus.
 */
object ForegroundActivityManager : Application.ActivityLifecycleCallbacks {
    private var foregroundActivity: WeakReference<Activity>? = null
    /** Identities of the started activities: a stop counts only for a start counted here. */
    private val started = HashSet<Int>()
    private var inBackground = false
    private var trackedApplication: WeakReference<Application>? = null

    val currentActivity: Activity?
        get() = foregroundActivity?.get()

    /** Registers with the application of the context given to MibeFen; a second call for it does nothing. */
    @Synchronized
    fun startTracking() {
        val application = MibeFen.getContext() as? Application ?: return
        if (trackedApplication?.get() === application) return
        application.registerActivityLifecycleCallbacks(this)
        trackedApplication = WeakReference(application)
    }

    fun getForegroundActivity(): Activity? = currentActivity

    fun hasForegroundActivity(): Boolean = currentActivity != null

    /** An activity resumed before tracking started counts too (the SDK starts after the host's first activity). */
    fun isAppInForeground(): Boolean = started.isNotEmpty() || ReflectionUtils.getTopActivity() != null

    /** True when the activity's class is one of the names. */
    fun isActivityInList(activity: Any?, classNames: List<String>?): Boolean =
        activity is Activity && classNames?.contains(activity.javaClass.name) == true

    fun isForegroundActivity(activity: Activity, classNames: List<String>?): Boolean =
        activity === currentActivity && isActivityInList(activity, classNames)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /** The app coming back to the front from the background is told on the engine's event bus (APP_ON_FOREGROUND). */
    override fun onActivityStarted(activity: Activity) {
        started.add(System.identityHashCode(activity))
        if (inBackground) {
            inBackground = false
            MibeFenInternal.eventBus.post(AdEventType.APP_ON_FOREGROUND, true)
        }
    }

    /** Each newly resumed activity is told on the engine's event bus (APP_ON_FOREGROUND_ACTIVITY_CHANGED). */
    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = WeakReference(activity)
        MibeFenInternal.eventBus.post(AdEventType.APP_ON_FOREGROUND_ACTIVITY_CHANGED, WeakReference(activity))
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        started.remove(System.identityHashCode(activity))
        if (started.isEmpty() && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) foregroundActivity = null
    }
}
