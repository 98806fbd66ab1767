/*
 * Implements many small functions as one zero-argument function object whose behavior is picked by
 * caseId. Each case casts first and second to the types it needs, and a mismatch fails with
 * ClassCastException. Cases build log strings, fill protobuf device and geo builders, measure text
 * width, locate a preferences file or SharedPreferences, and forward values to callbacks. Builder
 * and callback cases return Unit. The secondary constructor fixes the case to 12 and does not use
 * its third argument.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.PointF
import android.location.Location
import android.text.Layout
import android.text.TextPaint
import android.webkit.ConsoleMessage
import com.explorestack.protobuf.adcom.Context
import io.bidmachine.DeviceInfo
import io.bidmachine.TargetingParams
import io.bidmachine.iab.utils.ClickPointGenerator
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.model.AdPhaseParams
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.toJsonObject
import java.io.File
import java.text.BreakIterator
import java.util.ArrayList
import java.util.PriorityQueue

/**
 * caseId 0 through 16 select a case; any other value runs the geo targeting case at the end.
 */
class MultiCaseFunction0(private val caseId: Int, private val first: Any?, private val second: Any?) : () -> Any? {

    @Suppress("UNUSED_PARAMETER")
    constructor(first: ObservableValue, second: ObservableValue, extra: ExtraState) : this(12, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val holder = first as CollectorHolder
                // Builds a log line from the action value and the params rendered as JSON.
                val params = second as CollectedValue
                "${holder.action.actionValue}. Collected cache params: ${params.toJsonObject()}"
            }

            1 -> {
                // Short-circuits: second is only invoked when the state's value is false. Both
                // must produce Booleans.
                val state = first as ObservableValue
                (state.value as Boolean) || ((second as () -> Any?).invoke() as Boolean)
            }

            2 -> {
                val ifv = (first as io.bidmachine.o).n.b
                // A null or blank value leaves the ifv field unset.
                if (ifv != null) {
                    val builder = second as Device.Builder
                    if (!ifv.isBlank()) builder.setIfv(ifv)
                    ArrayList<Any>()
                }
                Unit
            }

            3 -> {
                val builder = first as Context.Device.Builder
                // The advertising ID is always set. The LMT flag is false when no advertising data
                // is held.
                builder.setIfa(AdvertisingIdProvider.getAdvertisingId(second as android.content.Context))
                val advertisingData = AdvertisingIdProvider.advertisingData
                builder.setLmt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled)
                Unit
            }

            4 -> {
                val builder = second as Context.Device.Builder
                val info = first as DeviceInfo
                val phoneMCCMNC = info.phoneMCCMNC
                // MCC/MNC and carrier are each set only when non-null and non-blank.
                if (phoneMCCMNC != null) {
                    if (!phoneMCCMNC.isBlank()) builder.setMccmnc(phoneMCCMNC)
                    ArrayList<Any>()
                }
                val phoneCarrier = info.phoneCarrier
                if (phoneCarrier != null) {
                    if (!phoneCarrier.isBlank()) builder.setCarrier(phoneCarrier)
                    ArrayList<Any>()
                }
                Unit
            }

            // The action runs before the state is read, so the returned Boolean reflects any
            // change it made.
            5 -> {
                (first as ActionHolder).perform()
                (second as ObservableValue).value as Boolean
            }

            6 -> {
                val text = first as CharSequence
                val paint = second as TextPaint

                // The line iterator breaks text at the line-break opportunities of the paint's
                // locale.
                val iterator = BreakIterator.getLineInstance(paint.textLocale)
                iterator.setText(CharSequenceIterator(text, text.length))

                // keeps the ten longest segments between line breaks
                val priorityQueue = PriorityQueue<Pair<Int, Int>>(10, ItemComparator(5) as Comparator<Pair<Int, Int>>)
                var previousBoundary = 0
                // The first next() returns the boundary after 0, so consecutive boundaries form
                // segments; for example, "ab cd" gives (0,3) and (3,5).
                var currentBoundary = iterator.next()

                while (currentBoundary != BreakIterator.DONE) {
                    // When the queue is full, a new segment replaces the head only if it has more
                    // characters than the head.
                    if (priorityQueue.size < 10) priorityQueue.add(previousBoundary to currentBoundary)
                    else priorityQueue.peek()?.let { peek ->
                        if (peek.second - peek.first < currentBoundary - previousBoundary) {
                            priorityQueue.poll()
                            priorityQueue.add(previousBoundary to currentBoundary)
                        }
                    }
                    previousBoundary = currentBoundary
                    currentBoundary = iterator.next()
                }

                var maxWidth = 0f
                // Only the kept segments are measured in pixels. Empty text yields no boundary, so
                // the result is 0.
                priorityQueue.forEach { maxWidth = maxOf(maxWidth, Layout.getDesiredWidth(text, it.first, it.second, paint)) }

                maxWidth
            }

            7 -> {
                val processor = first as ProcessorHolder
                val item = second as PendingItem
                // If the first slot is empty, the item is queued; otherwise the handler completes
                // it directly.
                val handler = processor.slots[0] as SlotHandler?
                if (handler == null) processor.enqueue(item) else handler.complete(item)
                Unit
            }

            8 -> {
                "SimulateClick: distribution=${first as ClickPointGenerator.Distribution}, normalized=(${(second as PointF).x}, ${second.y})"
            }

            9 -> {
                val message = second as ConsoleMessage
                val source = first as String?
                val location = if (source.isNullOrEmpty()) "" else " at $source"

                "${message.message()}$location:${message.lineNumber()}"
            }

            10 -> {
                val context = first as android.content.Context
                val name = (second as NameHolder).name
                // Resolves against the application context's filesDir; for example, name
                // "settings" gives datastore/settings.preferences_pb.
                File(context.applicationContext.filesDir, "datastore/" + name + ".preferences_pb")
            }

            11 -> {
                val set = first as IdentityObjectArray
                val recorder = second as ValueRecorder
                var index = 0
                // Only the first size slots are read, and a null inside that range throws.
                while (index < set.size) {
                    val value = set.items[index++]
                        ?: throw NullPointerException("null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet")
                    recorder.record(value)
                }
                Unit
            }

            12 -> {
                val value = (first as ObservableValue).value
                val argumentState = second as ObservableValue
                // The first state's value must be a FactoryHolder. Its factory gets a fresh
                // InvocationContext and the second state's current value, and the factory's result
                // is returned.
                val holder = value as FactoryHolder
                val context = InvocationContext()
                holder.factory(context, argumentState.value)
            }

            13 -> {
                val context = first as android.content.Context
                val name = second as String
                // Opens private preferences under the given name and returns them.
                val preferences: SharedPreferences = context.getSharedPreferences(name, android.content.Context.MODE_PRIVATE)
                preferences
            }

            14 -> {
                val callback = first as (PrivacySheetParams.Action) -> Unit
                callback(second as PrivacySheetParams.Action)
                Unit
            }

            15 -> {
                val controller = first as io.bidmachine.rendering.internal.controller.h
                val scope = io.bidmachine.rendering.internal.controller.h.b(controller)
                val context = io.bidmachine.rendering.internal.controller.h.a(controller)
                val repository: Repository = io.bidmachine.rendering.internal.controller.h.e(controller)
                val params = second as AdPhaseParams
                io.bidmachine.rendering.internal.c(scope, context, repository, params)
            }

            16 -> {
                val location = (first as () -> Location?)()
                // Without a location the builder is left unchanged. Coordinates are narrowed to
                // Float and accuracy is truncated to Int, so 12.9 m becomes 12.
                if (location != null) {
                    val builder = second as Context.Geo.Builder
                    builder.setLat(location.latitude.toFloat())
                    builder.setLon(location.longitude.toFloat())
                    builder.setAccur(location.accuracy.toInt())
                    builder.setLastfix(location.time)
                }
                Unit
            }

            else -> {
                // City, zip and coordinates are each set only when present; unlike case 16, no
                // accuracy or fix time is written.
                val builder = second as Context.Geo.Builder
                val data = first as TargetingParams.Data
                data.city?.let { builder.setCity(it) }
                data.zip?.let { builder.setZip(it) }
                data.deviceLocation?.let {
                    builder.setLat(it.latitude.toFloat())
                    builder.setLon(it.longitude.toFloat())
                }
                Unit
            }
        }
    }
}
