/*
 * Detects when a full-screen ad's activity appears and hands that activity to a callback.
 * configure sets the format, the expected activity class names and the callback. onAdViewDisplayed
 * then checks the given view and the current foreground activity. If neither matches, it waits for
 * foreground-change events until a listed activity comes to the front. unsubscribe stops those
 * events, and release also clears the configuration, so onAdViewDisplayed does nothing unless
 * configure ran first.
 */
package p.haeg.adapter

import android.app.Activity
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import java.lang.ref.WeakReference

class FullScreenAdTracker {

    private var adFormat: AdFormat? = null
    private var displayActivityClassNames: List<String>? = emptyList()
    private var adDisplayedCallback: ((Any?) -> Unit)? = null

    fun release() {
        unsubscribe()
        displayActivityClassNames = null
        adDisplayedCallback = null
        adFormat = null
    }

    fun unsubscribe() {
        SdkController.scope.unregister(
            AdEventType.APP_ON_FOREGROUND_ACTIVITY_CHANGED,
            this::onForegroundActivityChanged
        )
    }

    fun configure(
        adFormat: AdFormat,
        displayActivityClassNameList: List<String>?,
        onAdActivityDisplayed: ((Any?) -> Unit)?
    ) {
        this.adFormat = adFormat
        displayActivityClassNames = displayActivityClassNameList
        adDisplayedCallback = onAdActivityDisplayed
    }

    fun onAdViewDisplayed(adNetworkView: Any?) {
        // Returns early for formats that are not full-screen, for a missing configuration, or when
        // none of the listed classes can be loaded.
        if (adFormat?.isFullScreenFormat() != true || !hasAdActivityClass(displayActivityClassNames)) return

        when {
            // Case 1: The ad network view is an activity.
            adNetworkView is Activity
                    && ForegroundActivityManager.isActivityInList(adNetworkView, displayActivityClassNames) -> {
                adDisplayedCallback?.invoke(adNetworkView)
            }

            else -> {
                val foregroundActivity = ForegroundActivityManager.getForegroundActivity()
                if (ForegroundActivityManager.isActivityInList(foregroundActivity, displayActivityClassNames)) {
                    // Case 2: Foreground activity is already updated.
                    adDisplayedCallback?.invoke(foregroundActivity)
                } else {
                    // Case 3: Foreground activity has not updated yet.
                    awaitForegroundActivity()

                    // Checked again after awaiting, in case a listed activity came to the front in
                    // the meantime; a match unsubscribes so the change handler cannot report it a
                    // second time.
                    val updatedActivity = ForegroundActivityManager.getForegroundActivity()
                    if (ForegroundActivityManager.isActivityInList(
                            updatedActivity,
                            displayActivityClassNames
                        )
                    ) {
                        unsubscribe()
                        adDisplayedCallback?.invoke(updatedActivity)
                    }
                }
            }
        }
    }

    private fun awaitForegroundActivity() {
        // Check if an activity is already in the foreground.
        if (!ForegroundActivityManager.hasForegroundActivity()) {
            adDisplayedCallback?.invoke(ReflectionUtils.getTopActivity())
        } else {
            SdkController.scope.collect(
                AdEventType.APP_ON_FOREGROUND_ACTIVITY_CHANGED,
                this::onForegroundActivityChanged
            )
        }
    }

    /**
     * Ignores null references and activities that were already collected; it unsubscribes before
     * calling the callback, so only the first matching activity is reported through this route.
     */
    private fun onForegroundActivityChanged(weakRefActivity: WeakReference<Activity?>?) {
        weakRefActivity?.get()?.let {
            // Check if the new foreground activity is in the expected ad activity list.
            if (ForegroundActivityManager.isActivityInList(
                    it,
                    displayActivityClassNames
                )
            ) {
                unsubscribe()
                adDisplayedCallback?.invoke(it)
            }
        }
    }

    /**
     * A null list gives false; the result is true if at least one listed class name resolves.
     */
    private fun hasAdActivityClass(activityClassNameList: List<String>?): Boolean {
        return activityClassNameList?.any { ClassChecker.classExists(it) } ?: false
    }
}
