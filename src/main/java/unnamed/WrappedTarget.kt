/*
 * WrappedTarget holds one object in target and a number in kind, and acts as whichever callback,
 * listener or helper that pair calls for. Each constructor picks a kind and builds or wraps the
 * target. Each interface method casts target to the type its role needs and forwards to it. Some
 * methods branch on kind: the viewability callbacks on 3 versus a weak AdView, and the insets
 * callback on 5 versus a coordinator layout. An instance must be built with the constructor or
 * kind that matches the methods later called on it, or the cast throws ClassCastException.
 */
package unnamed

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.ui.platform.AndroidComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import coil.memory.MemoryCache
import coil.request.Parameters
import coil.transform.Transformation

import com.appodeal.ads.InterstitialCallbacks
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener

import io.bidmachine.AdObjectImpl
import io.bidmachine.iab.IabError
import io.bidmachine.iab.mraid.MraidInterstitial
import io.bidmachine.iab.mraid.MraidLog
import io.bidmachine.iab.mraid.MraidView
import io.bidmachine.iab.mraid.MraidViewListener
import io.bidmachine.iab.utils.IabClickCallback
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.ProcessUrlResult
import io.bidmachine.util.SafeExecutable
import io.bidmachine.util.viewabilityhandler.ViewabilityHandlerListener
import io.bidmachine.util.viewabilitytracker.model.ActionEvent
import io.bidmachine.utils.BMError

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.Pair

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * target is mutable so the kind-only constructor can fill it in after the primary constructor has
 * set it to null; kind is fixed for the life of the instance and selects the branch in the methods
 * that switch on it.
 */
class WrappedTarget(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int,
) : ViewabilityHandlerListener,
    InsetsCallback,
    InterstitialCallbacks,
    LoadErrorThrower,
    CancelCallback,
    CanvasTransform,
    InitListener,
    NodeCommandHandler,
    MraidViewListener,
    SafeExecutable,
    CueTimeline {

    /**
     * The AdView is held through a WeakReference under kind 4, so the viewability callbacks that
     * read it do nothing once the view has been collected.
     */
    constructor(view: AdView) : this(WeakReference(view), 4)

    /**
     * Under kind 24 the loader itself is the target; findCachedBitmap and buildCacheKey cast it
     * back to ImageLoaderImpl to reach its memory cache and keyers.
     */
    constructor(imageLoader: ImageLoaderImpl, validator: RequestValidator) : this(imageLoader, 24)

    /**
     * The primary constructor runs first with a null target, then this body replaces it according
     * to kind. For example, kind 15 gives the ConcurrentHashMap that lookup reads, kind 29 the
     * LinkedHashMap that createSnapshot updates, and kind 17 the DefinitionStore that dispose
     * releases into. Any kind not listed gets an empty HashSet.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            2 -> {
                // The node provider is chosen by API level, and either one receives this instance.
                target = if (Build.VERSION.SDK_INT >= 26) {
                    NodeProviderApi26(this)
                } else {
                    NodeProviderBridge(this)
                }
            }
            8 -> target = CopyOnWriteArrayList<Any>()
            15 -> target = ConcurrentHashMap<Any, Any>(16)
            17 -> target = DefinitionStore()
            18 -> target = TuningParams(5, 0, 1.0f, false)
            19 -> target = CapacityBuffer(10)
            // Kind 25 returns early, so target stays null rather than falling through to the
            // HashSet default.
            25 -> return
            29 -> target = LinkedHashMap<Any, Any>()
            else -> target = HashSet<Any>()
        }
    }

    /**
     * Copies a media3 attribute set into a platform AudioAttributes under kind 7, through the
     * builder one field at a time.
     */
    constructor(spec: androidx.media3.common.AudioAttributes) : this(null, 7) {
        val builder = AudioAttributes.Builder().setContentType(spec.contentType).setFlags(spec.flags)
            .setUsage(spec.usage)
        val sdkInt = Build.VERSION.SDK_INT
        // Capture policy is applied only from API 29 and spatialization behavior only from API 32.
        // On older devices those two values are dropped, and the built attributes keep the
        // builder's defaults for them.
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, spec.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, spec.spatializationBehavior)
        }
        target = builder.build()
    }

    /** The same as for media3's AudioAttributes, from LayoutSpec's copy of them. */
    constructor(spec: LayoutSpec) : this(
        androidx.media3.common.AudioAttributes.Builder().setContentType(spec.left).setFlags(spec.top)
            .setUsage(spec.right).setAllowedCapturePolicy(spec.bottom)
            .setSpatializationBehavior(spec.flags).build()
    )

    /**
     * Under kind 16 the target is a TextViewController built around the given view.
     */
    constructor(view: TextView) : this(TextViewController(view), 16)

    /**
     * As a cue timeline, the instance reports exactly one event at time 0 and no next event (index
     * -1). getCues returns target as the cue list whatever the time, so target must be a List.
     */
    override fun getEventTimeCount(): Int = 1

    override fun getEventTime(index: Int) = 0L

    override fun getCues(timeUs: Long): List<*> {
        return target as List<*>
    }

    override fun getNextEventTimeIndex(timeUs: Long) = -1

    override fun onViewabilityTracked() {
        when (kind) {
            3 -> return
            else -> {
                // get() returns null once the AdView has been collected; the let then skips the
                // call and nothing is reported.
                val adView = (target as WeakReference<AdView>).get()
                adView?.let {
                    it.o()
                }
            }
        }
    }

    /**
     * Under kind 3 the error reaches the ad object's process callback wrapped in a BMError with
     * code 108 and the error's message; otherwise the event and raw error go to the AdView.
     */
    override fun onViewabilityError(
        event: ActionEvent,
        error: io.bidmachine.util.Error
    ) {
        when (kind) {
            3 -> {
                (target as AdObjectImpl).adProcessCallback.onVisibilityTrackerViewabilityEvent(
                    event, BMError(108, error.getMessage())
                )
            }
            else -> {
                val adView = (target as WeakReference<AdView>).get()
                adView?.let { adV ->
                    AdView.`access$notifyViewabilityEvent`(adV, event, error)
                }
            }
        }
    }

    /**
     * Same split as the error case, except kind 3 passes a null error to the process callback.
     */
    override fun onViewabilityEvent(event: ActionEvent) {
        when (kind) {
            3 -> {
                (target as AdObjectImpl).adProcessCallback.onVisibilityTrackerViewabilityEvent(
                    event,
                    null
                )
            }
            else -> {
                val adView = (target as WeakReference<AdView>).get()
                adView?.let {
                    AdView.`access$onViewabilityEvent`(it, event)
                }
            }
        }
    }

    /**
     * Kind 3 sends the visibility flag to the ad object's unifiedAd rather than its process
     * callback; other kinds send it to the AdView.
     */
    override fun onViewabilityChanged(visible: Boolean) {
        when (kind) {
            3 -> {
                (target as AdObjectImpl).unifiedAd.onViewabilityChanged(visible)
            }
            else -> {
                val adView = (target as WeakReference<AdView>).get()
                adView?.let {
                    AdView.`access$onViewabilityChanged`(it, visible)
                }
            }
        }
    }

    /**
     * Target must be the mediation InitializationCompleteCallback; only the error's message text
     * is passed on.
     */
    override fun onInitFailed(error: IronSourceError) {
        (target as InitializationCompleteCallback).onInitializationFailed(error.errorMessage)
    }

    override fun onInitSuccess() {
        // X is set to true before the success callback runs, so code reached from
        // onInitializationSucceeded already sees it set.
        IronSourceMediationAdapter.X.set(true)
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * The MraidView argument is ignored; all work goes through the MraidInterstitial held in
     * target, in the order shown.
     */
    override fun onClose(mraidView: MraidView?) {
        MraidLog.d("MraidInterstitial", "ViewListener - onClose")
        val mraidInterstitial = target as MraidInterstitial
        MraidInterstitial.c(mraidInterstitial).set(true)
        MraidInterstitial.b(mraidInterstitial)
        mraidInterstitial.b()
    }

    override fun onExecute(value: Any?) {
        // The value must be a ProcessUrlResult. The click is reported as verified only on success,
        // but the progress dialog is hidden in both cases.
        val processUrlResult = value as ProcessUrlResult
        with(target as NativeAdObject) {
            if (processUrlResult.isSuccess()) {
                adProcessCallback.processClickVerified(processUrlResult.systemComponent)
            }
            hideProgressDialog()
        }
    }

    /**
     * Cancelling ends the target Animator instead of cancelling it.
     */
    override fun onCancel() {
        (target as Animator).end()
    }

    override fun onPlayVideo(mraidView: MraidView?, s: String?) {
        MraidLog.d("MraidInterstitial", "ViewListener - onPlayVideo (%s)", s)
        with(target as MraidInterstitial) {
            // The listener may be null, in which case the event is logged and dropped; the
            // interstitial itself, not the MraidView, is passed to the listener.
            val interstitialListener = MraidInterstitial.a(this)
            if (interstitialListener != null) {
                interstitialListener.onPlayVideo(this, s)
            }
        }
    }

    /**
     * The precache flag is ignored. Load success and load failure (below) both reach onLoadResult
     * with false first, and differ only in the second argument.
     */
    override fun onInterstitialLoaded(isPrecache: Boolean) {
        (target as InterstitialController).onLoadResult(
            false,
            true
        )
    }

    /**
     * Clicks, like shown and expired events, are not forwarded to the controller.
     */
    override fun onInterstitialClicked() {}

    /**
     * Closing and a failed show (below) both end in onAdFinished, so the controller cannot tell
     * them apart.
     */
    override fun onInterstitialClosed() {
        (target as InterstitialController).onAdFinished()
    }

    override fun onInterstitialExpired() {

    }

    override fun onInterstitialFailedToLoad() {
        (target as InterstitialController).onLoadResult(
            false,
            false
        )
    }

    override fun onInterstitialShown() {}

    override fun onInterstitialShowFailed() {
        (target as InterstitialController).onAdFinished()
    }

    /**
     * Forwards to the listener's onStorePicture only when a listener is present.
     */
    override fun onStorePicture(mraidView: MraidView?, s: String?, iabClickCallback: IabClickCallback?) {
        MraidLog.d("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", s)
        with(target as MraidInterstitial) {
            val interstitialListener = MraidInterstitial.a(this)
            if (interstitialListener != null) {
                interstitialListener.onStorePicture(this, s, iabClickCallback)
            }
        }
    }

    /**
     * Like onPlayVideo, this forwards only when MraidInterstitial.a returns a listener.
     */
    override fun onCalendarEvent(
        mraidView: MraidView?,
        s: String?,
        iabClickCallback: IabClickCallback?
    ) {
        MraidLog.d("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", s)
        with(target as MraidInterstitial) {
            val interstitialListener = MraidInterstitial.a(this)
            if (interstitialListener != null) {
                interstitialListener.onCalendarEvent(this, s, iabClickCallback)
            }
        }
    }

    override fun onOpenPrivacySheet(
        mraidView: MraidView?,
        privacySheetParams: PrivacySheetParams
    ) {
        // The privacy sheet parameters are logged through their toString before being forwarded.
        MraidLog.d(
            "MraidInterstitial",
            "ViewListener - onOpenPrivacySheet (%s)",
            privacySheetParams.toString()
        )
        with(target as MraidInterstitial) {
            val interstitialListener = MraidInterstitial.a(this)
            if (interstitialListener != null) {
                interstitialListener.onOpenPrivacySheet(this, privacySheetParams)
            }
        }
    }

    override fun onOpenUrl(
        mraidView: MraidView?,
        s: String?,
        iabClickCallback: IabClickCallback?
    ) {
        MraidLog.d("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", s)
        with(target as MraidInterstitial) {
            val interstitialListener = MraidInterstitial.a(this)
            if (interstitialListener != null) {
                interstitialListener.onOpenUrl(this, s, iabClickCallback)
            }
        }
    }

    /**
     * Expansion is not handled; this callback does nothing.
     */
    override fun onExpand(mraidView: MraidView?) {

    }

    override fun onExpired(mraidView: MraidView?, iabError: IabError?) {
        MraidLog.d("MraidInterstitial", "ViewListener - onExpired (%s)", iabError)
        with(target as MraidInterstitial) {
            val interstitialListener = MraidInterstitial.a(this)
            if (interstitialListener != null) {
                interstitialListener.onExpired(this, iabError)
            }
        }
    }

    /**
     * The static b is called on the interstitial before the load error is handed to its a method.
     */
    override fun onLoadFailed(mraidView: MraidView?, iabError: IabError) {
        MraidLog.d("MraidInterstitial", "ViewListener - onLoadFailed (%s)", iabError)
        with(target as MraidInterstitial) {
            MraidInterstitial.b(this)
            a(iabError)
        }
    }

    override fun onLoaded(mraidView: MraidView?) {
        MraidLog.d("MraidInterstitial", "ViewListener - onLoaded")
        (target as MraidInterstitial).c()
    }

    /**
     * Same shape as onLoadFailed, but the error goes to the interstitial's b method.
     */
    override fun onShowFailed(mraidView: MraidView?, iabError: IabError) {
        MraidLog.d("MraidInterstitial", "ViewListener - onShowFailed (%s)", iabError)
        with(target as MraidInterstitial) {
            MraidInterstitial.b(this)
            b(iabError)
        }
    }

    override fun onShown(mraidView: MraidView?) {
        MraidLog.d("MraidInterstitial", "ViewListener - onShown")
        (target as MraidInterstitial).d()
    }

    /**
     * Kind 5 places an action mode view and a status guard view below the status bar inside a
     * window decor; any other kind hands the insets to the behaviors of a coordinator layout's
     * children.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            5 -> {
                // The top inset is recorded before any change so the method can tell at the end
                // whether it must pass on modified insets.
                val originalTop = insets.systemWindowInsetTop
                val delegate = target as WindowDecorDelegate
                val context = delegate.context
                var newTop = insets.systemWindowInsetTop
                val actionModeView = delegate.actionModeView
                val showStatusGuard: Boolean
                // Without an action mode view that has margin layout params, no margins change and
                // the status guard, if any, is hidden.
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = actionModeView.layoutParams as ViewGroup.MarginLayoutParams
                    val marginsChanged: Boolean
                    if (actionModeView.isShown) {
                        // The two Rects are allocated on first use and reused on every later pass.
                        if (delegate.tempRect1 == null) {
                            delegate.tempRect1 = Rect()
                            delegate.tempRect2 = Rect()
                        }
                        val insetsRect = delegate.tempRect1
                        val localRect = delegate.tempRect2
                        // Rect.set takes left, top, right, bottom, so the four system window insets
                        // are read as those four sides.
                        insetsRect.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                        val subDecor = delegate.subDecor
                        // The reflective method may be missing. If it is missing or throws,
                        // insetsRect keeps the raw system insets, and those become the margins.
                        val method = FitSystemWindowsUtils.computeFitSystemWindowsMethod
                        if (method != null) {
                            try {
                                method.invoke(subDecor, insetsRect, localRect)
                            } catch (e: Exception) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                            }
                        }
                        val top = insetsRect.top
                        val left = insetsRect.left
                        val right = insetsRect.right
                        val rootInsets = ViewCompat.getRootWindowInsets(delegate.subDecor)
                        // Without root insets, the guard gets zero side margins.
                        val leftInset = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                        val rightInset = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                        // Margins are written only when one differs, and marginsChanged later
                        // decides whether layoutParams is reassigned, which triggers a new layout.
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                            layoutParams.rightMargin == right
                        ) {
                            marginsChanged = false
                        } else {
                            layoutParams.topMargin = top
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            marginsChanged = true
                        }
                        // A guard is created only when the top margin is positive and none exists
                        // yet. It starts with visibility 8 (GONE), is as wide as its parent (-1),
                        // as tall as the top margin, uses gravity 51 (top and left), and is added
                        // last in the sub-decor.
                        if (top > 0 && delegate.statusGuard == null) {
                            val newGuard = View(context)
                            delegate.statusGuard = newGuard
                            newGuard.visibility = 8
                            val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                            params.leftMargin = leftInset
                            params.rightMargin = rightInset
                            delegate.subDecor.addView(delegate.statusGuard, -1, params)
                        } else {
                            val existingGuard = delegate.statusGuard
                            if (existingGuard != null) {
                                val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                val topMargin = layoutParams.topMargin
                                // An existing guard is resized only when its height or side
                                // margins differ from the current values.
                                if (guardParams.height != topMargin || guardParams.leftMargin != leftInset ||
                                    guardParams.rightMargin != rightInset
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = leftInset
                                    guardParams.rightMargin = rightInset
                                    delegate.statusGuard.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.statusGuard
                        showStatusGuard = statusGuard != null
                        // The color is picked only while the guard is not yet visible (0), so a
                        // guard already showing keeps its color. Flag 0x2000 (light status bar)
                        // selects between the two color resources.
                        if (statusGuard != null && statusGuard.visibility != 0) {
                            val guard = delegate.statusGuard
                            guard.setBackgroundColor(
                                if ((guard.windowSystemUiVisibility and 0x2000) != 0) {
                                    ContextCompat.getColor(context, 2131099654)
                                } else {
                                    ContextCompat.getColor(context, 2131099653)
                                }
                            )
                        }
                        // When action mode does not overlay the content and the guard is shown,
                        // the guard covers the top inset. For example, with a top inset of 24 the
                        // guard is 24 high and the insets passed on have top 0.
                        if (!delegate.overlayActionMode && showStatusGuard) {
                            newTop = 0
                        }
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0
                        showStatusGuard = false
                        marginsChanged = true
                    } else {
                        showStatusGuard = false
                        marginsChanged = false
                    }
                    if (marginsChanged) {
                        actionModeView.layoutParams = layoutParams
                    }
                } else {
                    showStatusGuard = false
                }
                val statusGuard = delegate.statusGuard
                if (statusGuard != null) {
                    // Visibility is set on every pass: 0 (VISIBLE) when showStatusGuard is true, 8
                    // (GONE) otherwise.
                    statusGuard.visibility = if (!showStatusGuard) 8 else 0
                }
                // New insets are built only when the top changed, so unchanged insets pass through
                // as the same object.
                return ViewCompat.onApplyWindowInsets(
                    view,
                    if (originalTop != newTop) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, newTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom) else insets
                )
            }
            else -> {
                var insetsImpl = insets
                val layout = target as InsetsCoordinatorLayout
                // Work is done only when the insets differ from the last ones seen, so repeated
                // equal insets cause no relayout.
                if (layout.lastInsets != insets) {
                    layout.lastInsets = insets
                    val hasTopInset = insets.systemWindowInsetTop > 0
                    layout.drawStatusBarBackground = hasTopInset
                    // The layout skips drawing only when there is no top inset to paint behind and
                    // no background.
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    if (!insetsImpl.isConsumed()) {
                        val childCount = layout.childCount
                        // Children are visited in index order, and only those with
                        // fitsSystemWindows and a behavior take part. Each behavior gets the
                        // result of the one before it, and the loop stops as soon as one consumes
                        // the insets.
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            if (child.fitsSystemWindows) {
                                val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                                if (behavior != null) {
                                    insetsImpl = (behavior as CoordinatorLayout.Behavior<View>)
                                        .onApplyWindowInsets(layout, child, insetsImpl)
                                    if (insetsImpl.isConsumed()) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    layout.requestLayout()
                }
                // The insets received are returned, not the result produced by the child
                // behaviors.
                return insets
            }
        }
    }

    /**
     * Always returns false, whatever the view, action or arguments.
     */
    fun handleCommand(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?
    ) = false

    /**
     * Turns one raw pointer event into a PointerChange for each pointer, pairing it with the state
     * remembered from the previous event. The map in target (kind 29) carries that state from call
     * to call, so calls must come in event order.
     */
    fun createSnapshot(
        sourceInfo: RawPointerEvent,
        view: AndroidComposeView
    ): PointerEventSnapshot {
        val previousMapping = target as LinkedHashMap<PointerKey, PreviousPointerData>
        val currentMapping = sourceInfo.pointers as List<RawPointerData>

        val currentMappingResult = mutableMapOf<PointerKey, PointerChange>()

        currentMapping.forEach {
            val id = PointerKey(it.id)
            val previousData = previousMapping[id]

            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long

            // A pointer seen for the first time gets its own current uptime and position as its
            // previous values, and counts as previously up.
            if (previousData == null) {
                previousUptime = it.uptime
                previousPosition = it.position
                previousDown = false
            } else {
                previousUptime = previousData.uptime
                previousDown = previousData.down
                // The stored value is a screen position and is passed through the view's t before
                // being used as the previous position.
                previousPosition = view.t(previousData.positionOnScreen)
            }

            currentMappingResult[PointerKey(it.id)] = PointerChange(
                it.id,
                it.uptime,
                it.position,
                it.down,
                previousUptime,
                previousPosition,
                previousDown,
                it.pressure,
                it.historical,
                it.scrollDelta
            )

            // Remove mapping if up.
            if (it.down) {
                // For example, pointer 3 first seen down at uptime 100 gets previousUptime 100 and
                // previousDown false. At uptime 116 it gets previousUptime 100 and previousDown
                // true, and once it is reported up its entry is dropped, so a new press starts
                // fresh.
                previousMapping[id] = PreviousPointerData(it.uptime, it.positionOnScreen, it.down)
            } else {
                previousMapping.remove(id)
            }
        }

        // The snapshot holds the per-pointer changes together with the raw event they came from.
        return PointerEventSnapshot().also {
            it.changes = currentMappingResult
            it.sourceEvent = sourceInfo
        }
    }

    /**
     * Target must be the DefinitionStore from kind 17, and release's result is passed to
     * ResultChecks.checkResult.
     */
    fun dispose(definition: SizeSpec) {
        ResultChecks.checkResult((target as DefinitionStore).release(definition))
    }

    fun lookup(
        descriptor: SerialDescriptor,
        spec: SizeSpec
    ): Any? {
        // Two-level lookup: null when the descriptor has no map, or when its map has no entry for
        // spec.
        return (target as ConcurrentHashMap<SerialDescriptor, Map<SizeSpec, Any>>)[descriptor]?.get(
            spec
        )
    }

    private fun reset() {

    }

    override fun maybeThrowError() {
        // The loader's own error check runs first, so a loader failure is thrown before any
        // pending error is looked at.
        with(target as ChunkedSampleSource) {
            loader.maybeThrowError()
            val error = pendingError
            if (error != null) {
                throw error
            }
        }
    }

    /**
     * Returns a memory-cached image for the key only when it may be reused for this request,
     * otherwise null. The strong cache is tried first and the weak cache second, and the first
     * entry whose bitmap is still alive is used.
     */
    fun findCachedBitmap(
        request: ImageLoadRequest,
        key: MemoryCache.Key,
        size: TargetSize,
        scale: Int
    ): CachedImage? {
        // When the request's memory cache policy disallows reads, no lookup happens at all.
        if (!CachePolicyFlags.readEnabled(request.memoryCachePolicy)) {
            return null
        }
        val memoryCache = (target as ImageLoaderImpl).memoryCacheLazy.value as TwoLevelMemoryCache?
        var cached: CachedImage? = null
        if (memoryCache != null) {
            cached = memoryCache.strongCache.get(key)
            if (cached == null) {
                val weakCache = memoryCache.weakCache
                // The weak cache map is read under a lock on the weak cache object.
                synchronized(weakCache) {
                    val entries = (weakCache.cache as LinkedHashMap<Any?, Any?>)[key] as ArrayList<WeakBitmapEntry>?
                    if (entries != null) {
                        for (index in 0 until entries.size) {
                            val entry = entries[index]
                            val bitmap = entry.bitmap.get() as Bitmap?
                            val candidate = if (bitmap != null) CachedImage(bitmap, entry.extras) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // The counter is compared before it is incremented, and only when the key
                        // had entries. With a value of 10 the check passes, the counter becomes
                        // 11, and cleanUp runs.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        }
        val found = cached ?: return null
        val bitmap = found.bitmap
        val config = bitmap.config
        // Decides whether the cached bitmap satisfies the requested size.
        val valid = run check@{
            // A bitmap with a null config is checked as ARGB_8888.
            if (!RequestValidator.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)) {
                return@check false
            }
            val isSampled = found.extras["coil#is_sampled"] as? Boolean ?: false
            // A request for the original size accepts only a bitmap that was not sampled.
            if (size == TargetSize.ORIGINAL) {
                return@check !isSampled
            }
            // When the key was built with transformations, its recorded size string must equal
            // this size's toString; no pixel comparison is made.
            val transformationSize = key.extras["coil#transformation_size"]
            if (transformationSize != null) {
                return@check transformationSize == size.toString()
            }
            val width = bitmap.width
            val height = bitmap.height
            val widthDimension = size.width
            // A dimension that is not in pixels becomes Int.MAX_VALUE, which the exact check below
            // treats as matching any size.
            val targetWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
            val heightDimension = size.height
            val targetHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
            val multiplier = ScaleMath.computeSizeMultiplier(width, height, targetWidth, targetHeight, scale)
            val allowInexact = RequestSizeRules.allowsInexactSize(request)
            if (allowInexact) {
                // The multiplier is capped at 1 so a bitmap is never scaled up for the comparison.
                // For example, with multiplier 0.5 a 200 by 100 bitmap scales to width 100, which
                // matches a target width of 100 within 1 pixel.
                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                if (Math.abs(targetWidth - downsampleMultiplier * width) <= 1.0 ||
                    Math.abs(targetHeight - downsampleMultiplier * height) <= 1.0
                ) {
                    return@check true
                }
            } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE ||
                    Math.abs(targetWidth - width) <= 1) &&
                (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE ||
                    Math.abs(targetHeight - height) <= 1)
            ) {
                return@check true
            }
            // Fallback rule: reject when scaling is needed but an exact size is required, or when
            // upscaling a sampled bitmap. For example, inexact with multiplier 1.5 is accepted
            // unless the bitmap was sampled.
            !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
        }
        return if (valid) found else null
    }

    /**
     * Both slot lookups return null for every id.
     */
    fun getSlot(virtualViewId: Int): AccessibilityNodeData? = null

    fun getSlotOrNull(virtualViewId: Int): AccessibilityNodeData? = null

    /**
     * Shrinks the drawing size by the four insets and moves the canvas origin by left and top. For
     * example, size 100 by 50 with left 10, right 5, top 0 and bottom 20 becomes 85 by 30,
     * translated by 10 and 0.
     */
    fun resize(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as DrawContextState
        val canvas = drawContext.getCanvas()
        val shape = PackedSize.pack(
            PackedSize.width(drawContext.getSize()) - (right + left),
            PackedSize.height(drawContext.getSize()) - (bottom + top)
        )
        // The check fails for negative sizes and also for NaN, and it throws before size or canvas
        // are touched.
        if (!(PackedSize.width(shape) >= 0.0f) || !(PackedSize.height(shape) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawContext.setSize(shape)
        canvas.translate(left, top)
    }

    /**
     * Moves only the canvas; the stored draw size stays as it was.
     */
    fun translate(dx: Float, dy: Float) {
        (target as DrawContextState).getCanvas().translate(dx, dy)
    }

    /**
     * Builds the memory cache key from the first keyer whose class accepts the data, plus
     * parameter and transformation extras. With no matching keyer it returns null, and the image
     * is not cached in memory.
     */
    fun buildCacheKey(
        request: ImageLoadRequest,
        data: Any,
        options: LoadOptions,
        eventListener: ImageEventListener
    ): MemoryCache.Key? {
        val transformations = request.transformations
        val keyers = (target as ImageLoaderImpl).components.keyers as List<Pair<DataKeyer, Class<*>>>
        var base: String? = null
        for (index in 0 until keyers.size) {
            val pair = keyers[index]
            val keyer = pair.first
            if (pair.second.isAssignableFrom(data.javaClass)) {
                // Keyer kind 0 keys a File by path and modification time, for example "/a.png:42".
                // Other kinds key a Uri by its string form.
                base = when (keyer.kind) {
                    0 -> {
                        val file = data as File
                        file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        if (uri.scheme == "android.resource") {
                            val configuration = options.context.resources.configuration
                            // For android.resource URIs the night-mode bits of uiMode (mask 0x30)
                            // are appended, so day and night resources get separate keys.
                            uri.toString() + "-" + (configuration.uiMode and 0x30)
                        } else {
                            uri.toString()
                        }
                    }
                }
                // Both branches always produce a string, so the first matching keyer decides the
                // base.
                if (base != null) {
                    break
                }
            }
        }
        if (base == null) {
            return null
        }

        // Only parameters that declare a memory cache key contribute, and each is stored under its
        // parameter name; parameters without one are left out.
        val parameterMap = request.parameters.parameterMap
        val emptyExtras = emptyMap<String, String>()
        val extras: Map<String, String>
        if (parameterMap.isEmpty()) {
            extras = emptyExtras
        } else {
            val memoryCacheKeys = LinkedHashMap<String, String>()
            // Each parameter that has a memory cache key adds it under the parameter's name.
            for ((name, entry) in parameterMap as Map<String, Parameters.Entry>) {
                entry.memoryCacheKey?.let { memoryCacheKeys[name] = it }
            }
            extras = memoryCacheKeys
        }
        // Without transformations or extras, the key carries an empty extras map.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCache.Key(base, emptyExtras)
        }
        val keyExtras = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            // Each transformation's cache key is recorded under its index.
            for (index in 0 until transformations.size) {
                // Indices keep each transformation's key tied to its position in the list.
                keyExtras["coil#transformation_$index"] = (transformations[index] as Transformation).cacheKey
            }
            // This size string is what findCachedBitmap later compares against the requested
            // size's toString.
            keyExtras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(base, keyExtras)
    }

    companion object {

        /**
         * Volatile, so a value written by one thread is seen by others; it starts as null.
         */
        @JvmField
        @Volatile
        var instance: WrappedTarget? = null

        /**
         * Wraps the cached bitmap in a BitmapDrawable using the request's resources. The disk
         * cache key and sampled flag are read from the cached extras, falling back to null and
         * false when missing or of another type. The placeholder flag is true only when a chain is
         * given and reports its placeholder as cached.
         */
        @JvmStatic
        fun createImageResult(
            chain: ImageInterceptorChain?,
            request: ImageLoadRequest,
            key: MemoryCache.Key,
            cached: CachedImage
        ): LoadSuccessResult {
            return LoadSuccessResult(
                BitmapDrawable(
                    request.context.resources,
                    cached.bitmap
                ), request, 1, key, cached.extras["coil#disk_cache_key"] as? String,
                cached.extras["coil#is_sampled"] as? Boolean ?: false, chain != null && chain.placeholderCached
            )
        }

        /**
         * A shared instance of kind 1 holding nine floats as its target; because of its kind, its
         * toString returns "Bradford".
         */
        @JvmField
        val defaultInstance: WrappedTarget =
            WrappedTarget(
                floatArrayOf(
                    0.8951f, -0.7502f, 0.0389f,
                    0.2664f, 1.7135f, -0.0685f,
                    -0.1614f, 0.0367f, 1.0296f
                ),
                1
            )
    }

    /**
     * Only kind 1 has its own name; every other kind uses the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> "Bradford"
            else -> super.toString()
        }
    }
}
