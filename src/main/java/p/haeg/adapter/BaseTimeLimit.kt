package p.haeg.adapter

import android.app.Activity
import android.app.Dialog
import com.mibefen.sdk.configuration.TimeLimitConfig
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

/**
 * The time limit of a full-screen ad: once the ad's activity or dialog shows, the countdown runs,
 * and when it runs out the foreground object (or else the ad's activity or dialog) is closed and
 * the bus hears ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION and ON_AD_BLOCKED (force close), first
 * ON_HIGH_CPM_INCIDENT when the ad's revenue reaches the high-CPM limit.
 * The ad closing first stops it.
 */
open class BaseTimeLimit(
    private var eventBus: EventBus?,
    coroutineScope: CoroutineScope,
    private val mediation: AdSdk,
    private val adNetwork: AdSdk,
    private val adFormat: AdFormat,
    classNameList: List<String>,
    private var getForegroundClosableObject: (() -> Any?)?,
) : TimeLimitTask(coroutineScope) {
    private val tracker = FullScreenAdTracker()
    private var highCpm: HighCpmRevenueTracker? = null

    /** Who else hears of the ad's activity once the tracker finds it: the ad's network adapter. */
    var onAdActivity: ((Activity) -> Unit)? = null

    init {
        tracker.configure(adFormat, classNameList) { activity ->
            (activity as? Activity)?.let { onAdActivity?.invoke(it) }
            onAdDisplayActivity(activity as? Activity)
        }
    }

    fun getAdNetwork(): AdSdk = adNetwork

    /** The format's minimum limit, in seconds. */
    fun getConfig(): TimeLimitConfig = MibeFenInternal.timeLimits[adFormat] ?: TimeLimitConfig(adFormat)

    override fun create(onDoneCallback: () -> Unit): TimeLimitTask? {
        super.create(onDoneCallback)
        return this
    }

    override fun fillEventsData() {
        highCpm = HighCpmRevenueTracker(eventBus, adFormat, mediation, adNetwork)
        eventsData.add(EventBusParams(AdEventType.ON_AD_DISPLAYED) { view: Any? -> tracker.onAdViewDisplayed(view) })
        eventsData.add(EventBusParams(AdEventType.ON_AD_DIALOG_DISPLAYED) { dialog: Any? -> onAdDisplayDialog(dialog as? Dialog) })
        eventsData.add(EventBusParams(AdEventType.ON_AD_CLOSED) { _: Any? -> stop() })
    }

    open fun onAdDisplayActivity(activity: Activity?) {
        activity?.let { shown -> startTimeLimit { performAction(shown) } }
    }

    open fun onAdDisplayDialog(dialog: Dialog?) {
        dialog?.let { shown -> startTimeLimit { performAction(shown) } }
    }

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        highCpm?.takeIf { it.isHighCpmExceeded() }?.notifyHighCpmIncident(getTimeLimit())
        closeForegroundObject(getForegroundClosableObject?.invoke() ?: data)
        eventBus?.post(AdEventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, data)
        eventBus?.post(AdEventType.ON_AD_BLOCKED, arrayOf(AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD))
        stop()
    }

    override fun releaseResources() {
        stopTimeLimit()
        tracker.release()
        onAdActivity = null
        highCpm?.detach()
        getForegroundClosableObject = null
        eventBus = null
    }

    override fun stop() {
        releaseResources()
        finish()
    }
}
