/*
 * Acts as a one-argument function whose behaviour is chosen by an integer id, holding two captured
 * values for the chosen branch. Each call to invoke casts the captures and the argument to the
 * types that branch expects. It then forwards them to an SDK method, runs captured callbacks in a
 * fixed order, or copies data into a builder, flow or listener. Branches that delegate return the
 * delegate's result, and the rest return Unit. If the captures do not match the branch their id
 * selects, the mismatch only shows at invoke time, as a ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.ext.JsonObjectBuilder
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hf
import com.inmobi.media.Jc
import com.inmobi.media.gi
import com.inmobi.media.lk
import com.inmobi.media.xa
import com.moloco.sdk.publisher.createAdInfo
import io.bidmachine.BidMachine
import io.bidmachine.internal.A
import org.bidon.sdk.ads.banner.render.AdRendererImpl

/**
 * Single-argument callback whose behaviour is selected by [_id];
 * [capture0] and [capture1] hold the values captured for that callback.
 */
@Suppress("UNCHECKED_CAST")
class CallbackRouter(
    @JvmField val _id: Int,
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
) : (Any?) -> Any? {

    /**
     * Takes the same three values in reverse order, with capture0 typed as String?, and forwards
     * them to the primary constructor.
     */
    constructor(
        capture1: Any?,
        capture0: String?,
        _id: Int,
    ) : this(_id, capture0, capture1)

    /**
     * Ids 0 to 17 have their own branches, and every other id, negative ones included, falls
     * through to the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (_id) {
            // Whatever BidMachine.h returns becomes the result of invoke.
            0 -> BidMachine.h(capture0 as String, capture1 as List<Nothing>, arg as A)
            1 -> {
                val dispatcher = capture0 as HandlerDispatcher
                val task = capture1 as Runnable
                // Removes the captured task from the dispatcher's handler, so a run of it that is
                // still pending does not happen.
                dispatcher.handler.removeCallbacks(task)
                Unit
            }
            2 -> {
                // The first callback may be null and is then skipped, while the second always
                // runs. When present, the first runs before the second, and both receive the same
                // argument.
                val first = capture0 as ((Any?) -> Any?)?
                val second = capture1 as (Any?) -> Any?
                first?.invoke(arg)
                second.invoke(arg)
                Unit
            }
            // Branches 3 to 5 call different Jc.a overloads, picked by the static type of
            // capture1.
            3 -> Jc.a(capture0 as Jc, capture1 as AdMetaInfo, arg as InMobiNative)
            4 -> Jc.a(capture0 as Jc, capture1 as lk, arg as InMobiNative)
            5 -> Jc.a(capture0 as Jc, capture1 as InMobiAdRequestStatus, arg as InMobiNative)
            6 -> {
                val nativeAd = capture0 as com.appodeal.ads.nativead.a
                val onLoaded = capture1 as () -> Any?
                val loadedAssets = arg as MediaAssets
                // Copy the freshly loaded media into the ad's own assets
                val mediaAssets = nativeAd.X.mediaAssets
                mediaAssets.icon = loadedAssets.icon
                mediaAssets.mainImage = loadedAssets.mainImage
                mediaAssets.video = loadedAssets.video
                // The callback runs only after icon, main image and video are copied, so it sees
                // the updated assets.
                onLoaded.invoke()
                Unit
            }
            7 -> {
                val preferences = capture1 as SharedPreferences
                val prefix = capture0 as String
                val builder = arg as JsonObjectBuilder
                // Put only the preferences whose keys start with the prefix
                val matching = LinkedHashMap<String, Any?>()
                for ((key, value) in preferences.all) {
                    if (key.startsWith(prefix, false)) {
                        matching[key] = value
                    }
                }
                for ((key, value) in matching) {
                    // Each matching entry is handed to the builder once, in map order.
                    builder.hasValue(key, value)
                }
                Unit
            }
            8 -> {
                val consentCache = capture1 as com.appodeal.consent.cache.d
                val prefix = capture0 as String
                val builder = arg as JsonObjectBuilder
                // Put only the IAB preferences whose keys start with the prefix
                val matching = LinkedHashMap<String, Any?>()
                // Applies the same prefix filtering as branch 7, but reads the map from
                // consentCache.b.all.
                for ((key, value) in consentCache.b.all) {
                    if (key.startsWith(prefix, false)) {
                        matching[key] = value
                    }
                }
                for ((key, value) in matching) {
                    builder.hasValue(key, value)
                }
                Unit
            }
            9 -> {
                val listener = capture0 as com.moloco.sdk.internal.publisher.e
                val data = capture1 as com.moloco.sdk.internal.publisher.d
                // Builds the ad info from data.Y and reports completion to the listener.
                listener.onRewardedVideoCompleted(createAdInfo(data.Y))
                Unit
            }
            10 -> {
                // The flow read from i0 is the one set to true by the first three event cases.
                val stateFlow = (capture0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n).i0
                val listener = capture1 as com.moloco.sdk.internal.publisher.r0
                val event = arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                // Three events set the state to true, and the others go to the listener. b.f and
                // b.d produce no call.
                when (event) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e ->
                        stateFlow.value = true
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a ->
                        stateFlow.value = true
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c ->
                        stateFlow.value = true
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g ->
                        listener.a(true)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h ->
                        listener.c()
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b ->
                        listener.a(false)
                    // Each listener method is reached by exactly one event case, and the c subtype
                    // passes its own field a on. An event that matches no case produces no call,
                    // because this when has no else branch.
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a ->
                        listener.b()
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c ->
                        listener.a(event.a)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d -> {}
                }
                Unit
            }
            11 -> {
                val onClick = capture0 as () -> Any?
                val inlineInstall = capture1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j?
                val url = arg as String
                // onClick always runs before the url reaches inlineInstall, and the url is dropped
                // when inlineInstall is null.
                onClick.invoke()
                inlineInstall?.a_5(url)
                Unit
            }
            12 -> {
                val current = capture0 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                val onChanged = capture1 as (Any?) -> Any?
                val coordinates = arg as LayoutCoordinates
                // The button type is carried over from the current value, so only position and
                // size can differ in the result.
                val buttonType: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c = current.a
                // Position and size are converted from pixels to dp
                val x = PackedOffset.x(LayoutPositions.rootPosition(coordinates)).toInt() /
                    Resources.getSystem().displayMetrics.density
                val y = PackedOffset.y(LayoutPositions.rootPosition(coordinates)).toInt() /
                    Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(x, y)
                val placeable: MeasuredPlaceable = coordinates as CoordinatorNode
                // The measured size packs the width in the high and the height in the low 32 bits
                val height = (placeable.measuredSize and 0xffffffffL).toInt() /
                    Resources.getSystem().displayMetrics.density
                val width = (placeable.measuredSize shr 32).toInt() /
                    Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h(width, height)
                val updated = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(buttonType, position, size)
                // Zero-size layout passes never report a change, and an update that equals the
                // current value (by equals) is dropped too.
                if (height > 0.0f && width > 0.0f && updated != current) {
                    onChanged.invoke(updated)
                }
                Unit
            }
            13 -> {
                val onChanged = capture0 as (Any?) -> Any?
                val state = capture1 as ObservableValue
                val button = arg as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                // The state is written before onChanged runs, so the callback sees the new button.
                state.setValue(button)
                onChanged.invoke(button)
                Unit
            }
            14 -> {
                val factory = capture0 as (Any?, Any?) -> Any?
                val adData = capture1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m
                val context = arg as Context
                // The factory's result must be a View, or the cast throws.
                factory.invoke(context, adData) as View
            }
            // Branches 15 to 17 only cast their values and return what the static helper returns.
            15 -> AdRendererImpl.a(capture0 as AdRendererImpl, capture1 as Activity, arg as Activity)
            16 -> AdRendererImpl.e(capture0 as AdRendererImpl, capture1 as () -> Nothing, arg as Point)
            17 -> xa.a(capture0 as xa, capture1 as Hf, arg as gi)
            else -> p.haeg.w.KeyedValueRecord.g(capture0 as p.haeg.w.KeyedValueRecord, capture1, arg)
        }
    }
}
