package p.haeg.adapter

import android.app.Activity
import android.view.ViewGroup
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import java.lang.ref.WeakReference

/**
 * Base class for ad blocking trackers that only operate on the foreground activity.
 *
 * A [AdEventType.ON_AD_BLOCKING_ON_DISPLAY] event
 * is emitted through the provided [EventBus] once an activity in [classNameList]
 * is in the foreground.
 *
 * @param classNameList Optional list of class names that should be considered eligible
 * for foreground tracking.
 * @param eventBus The [EventBus] instance used to notify about tracker events.
 */
internal abstract class ForegroundAdBlockingTracker(
    private val classNameList: List<String>?,
    protected var eventBus: EventBus?,
) : AdBlockingTracker {

    /**
     * Weak references, so the tracker never keeps the view or activity alive.
     */
    protected var viewRef: WeakReference<Any?>? = null
    private var activityRef: WeakReference<Activity?>? = null
    private var blockedOnDisplay = false

    protected val activity: Activity?
        get() = activityRef?.get()

    protected open val view: Any?
        get() = viewRef?.get()

    override fun isActive(): Boolean = true
    override fun shouldBlock(params: AdDataTypeSetter?): Boolean = false
    override fun getCreativeyType2(): CreativeType2 = CreativeType2.UNKNOWN
    override fun getAdDataType(): AdDataType = AdDataType.UNKNOWN
    override fun getViewGroup(): ViewGroup? = viewRef?.get() as? ViewGroup
    override fun setTag(tag: String?) {}
    override fun getAdFilterData(): AdFilterData? = null

    override fun shouldTrack(): Boolean = true

    /**
     * Tries the stored activity first, then the current foreground one. It subscribes to
     * foreground changes only when neither is eligible.
     */
    override fun startTracking() {
        // An existing reference is kept while its activity is still alive.
        if (activityRef?.get() == null) {
            activityRef = WeakReference(ForegroundActivityManager.currentActivity)
        }
        if (!handleActivityIfForeground(activityRef)) {
            activityRef = WeakReference(ForegroundActivityManager.currentActivity)
            if (!handleActivityIfForeground(activityRef)) {
                SdkController.scope.collect(
                    AdEventType.APP_ON_FOREGROUND_ACTIVITY_CHANGED,
                    ::onForegroundActivityChanged
                )
            }
        }
    }

    /**
     * Checks whether the provided activity reference is in the foreground and part of the allowed list.
     * If it is, unregisters the listener and notifies interested parties that blocking is about to start.
     *
     * @param activityWeakRef A weak reference to the activity to check
     * @return true if the activity is eligible for ad blocking
     */
    private fun handleActivityIfForeground(
        activityWeakRef: WeakReference<Activity?>?,
    ): Boolean {
        val activity = activityWeakRef?.get()
        return if (activity != null && ForegroundActivityManager.isForegroundActivity(activity, classNameList)) {
            unregisterForegroundListener()
            notifyBeforeBlocking(activity)
            true
        } else {
            false
        }
    }

    private fun unregisterForegroundListener() {
        SdkController.scope.unregister(
            AdEventType.APP_ON_FOREGROUND_ACTIVITY_CHANGED,
            ::onForegroundActivityChanged
        )
    }

    /**
     * Notifies callbacks with the activity just before blocking begins.
     *
     * @param activity The foreground activity for which blocking will occur.
     */
    private fun notifyBeforeBlocking(activity: Activity) {
        eventBus?.post(
            AdEventType.BEFORE_AD_BLOCKING_ON_DISPLAY,
            activity
        ) {
            // Uses activityRef as it stands when the callback fires, which may differ from the
            // activity passed in.
            ClassChecker.checkAndRun(
                weakRef = activityRef,
                callback = CallbackWrapper {
                    eventBus?.post(
                        AdEventType.ON_AD_BLOCKING_ON_DISPLAY, true
                    )
                },
                showErrorLog = true
            )
            // Set only inside the callback, so it stays false until the before-blocking event has
            // been handled.
            blockedOnDisplay = true
        }
    }

    /**
     * Listener for foreground activity changes. Called whenever the activity moves to foreground.
     *
     * @param valueRef The WeakReference of the activity that is now in foreground.
     */
    private fun onForegroundActivityChanged(valueRef: WeakReference<Activity?>?) {
        // The listener stays subscribed until an eligible activity comes: handleActivityIfForeground
        // unregisters it then.
        activityRef = valueRef
        handleActivityIfForeground(valueRef)
    }

    /**
     * Handles the attachment of the activity to this tracking object.
     *
     * @param activity The newly attached activity
     */
    override fun onActivityAttached(activity: Activity?) {
        activity?.let {
            activityRef = WeakReference(it)
            // After a display block, attaching a new activity restarts tracking for it.
            if (blockedOnDisplay) {
                startTracking()
            }
        }
    }

    /**
     * Releases all references and resources held by this tracker.
     */
    override fun release() {
        // Once eventBus is null, later notifications become no-ops. The blocked flag also resets,
        // so a re-attach will not restart tracking.
        unregisterForegroundListener()
        viewRef?.let { viewWeakRef ->
            (viewWeakRef.get() as? ViewGroup)?.setOnHierarchyChangeListener(null)
            viewWeakRef.clear()
        }
        activityRef?.clear()
        activityRef = null
        blockedOnDisplay = false
        eventBus = null
    }
}
