/*
 * Bundles many unrelated one-argument callbacks into one function object. Construction stores a
 * receiver and a kind number, and each invoke casts the receiver and the argument to the types
 * that kind expects, then runs that case. A receiver or argument of the wrong type for its kind
 * fails at the cast.
 */
package unnamed

import android.webkit.WebView

import com.inmobi.media.Eh
import com.inmobi.media.I2
import com.inmobi.media.Na
import com.inmobi.media.S5
import com.inmobi.media.W
import com.inmobi.media.X5
import com.inmobi.media.Z

import io.bidmachine.BidMachine
import io.bidmachine.internal.A

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import java.io.Closeable

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement

import org.json.JSONObject

/** Single-argument function whose behaviour is chosen by [kind] and which works on [target]. */
@OptIn(InternalSerializationApi::class)
class DispatchFunction(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Fixes the kind at 15, so calling the function resolves the given completion with null.
     */
    constructor(completion: PendingCompletion, source: CompletionSource) : this(completion, 15)

    override fun invoke(o: Any?): Any? = when (kind) {
        // Comparing by identity lets a collection that contains itself print a placeholder instead
        // of recursing into its own toString.
        0 -> if (o === (target as AbstractCollection<*>)) "(this Collection)" else o.toString()
        1 -> with(target as TreeWriter) {
            putElement(tagStack.last(), o as JsonElement)
            Unit
        }
        2 -> {
            val map = target as AbstractMap<*, *>
            val entry = o as Map.Entry<*, *>
            val key = entry.key
            // Key and value are each compared by identity with the map, so an entry that maps the
            // map to itself renders as (this Map)=(this Map).
            val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        // Kinds 3, 7, 16, 20 and 26 to 28 pass the target and the argument to a static helper and
        // return its result; any kind not matched earlier takes the last branch.
        3 -> BidMachine.o(target as String, o as A?)
        4 -> with(target as StringBuilder) {
            val byte = o as Byte
            when {
                // space
                byte.toInt() == 32 -> append("%20")
                // Space is tested first, so byte 32 always becomes %20. Bytes in either unescaped
                // set pass through as the same character, and all other bytes go to percentEncode.
                byte in UrlEncodingTable.unescapedBytes || byte in UrlEncodingTable.extraUnescapedBytes -> append(byte.toInt().toChar())
                else -> append(UrlEncodingTable.percentEncode(byte))
            }
            Unit
        }
        5 -> {
            (target as com.moloco.sdk.internal.http.a).invoke(o as ClientConfig)
            Unit
        }
        6 -> {
            (target as CompletableJob).complete()
            Unit
        }
        7 -> Eh.a(target as Set<*>, o as com.inmobi.media.o4?)
        8 -> with(target as HttpPlugin) {
            val client = o as Client
            // The first install creates the registry of installed plugins on the client's
            // attributes, and later installs reuse it.
            val installed = client.attributes.computeIfAbsent(PluginKeys.installedPlugins) { AttributeStore(19) } as AttributeStore
            // The !! throws when the client config holds no interceptor under this plugin's key.
            val config = client.config.interceptors[key]!!
            val data = prepare(config as Function1<*, *>)
            install(data, client)
            // The data is recorded under the key only after install returns, so a failing install
            // leaves no entry.
            installed.put(key, data)
            Unit
        }
        9 -> {
            (target as Closeable).close()
            Unit
        }
        10 -> {
            val job = target as CompletableJob
            val cause = o as Throwable?
            val logger = EngineLogging.logger
            // Mirrors how the engine job ended: a non-null cause cancels this job with that cause,
            // and null completes it normally.
            if (cause != null) {
                logger.trace("Cancelling request because engine Job failed with error: $cause")
                job.cancel("Engine failed", cause)
            } else {
                logger.trace("Cancelling request because engine Job completed")
                job.complete()
            }
            Unit
        }
        11 -> {
            (target as ReleasableHandle).release()
            Unit
        }
        12 -> {
            val cause = o as Throwable?
            val job = (target as RequestData).executionJob as CompletableJob
            // Copies the outcome onto the request's execution job: null completes it, and any
            // cause fails it exceptionally.
            if (cause == null) {
                job.complete()
            } else {
                job.completeExceptionally(cause)
            }
            Unit
        }
        13 -> {
            (target as Job).cancel(null)
            Unit
        }
        14 -> {
            val groups = target as MatchGroups
            val index = o as Int
            val matcher = (groups.result as MatcherResult).matcher
            val range = matcher.start(index) until matcher.end(index)
            // A negative start marks a group that took no part in the match, and that case returns
            // null instead of a MatchGroup.
            if (range.start >= 0) MatchGroup(matcher.group(index), range) else null
        }
        15 -> {
            (target as PendingCompletion).resolve(null)
            Unit
        }
        16 -> com.inmobi.media.Na.a(target as com.inmobi.media.Na, (o as I2?))
        17 -> {
            target as AnnotatedSerializer
            (o as ClassSerialDescriptorBuilder).annotations = emptyList()
            Unit
        }
        18 -> with(target as SerialDescriptor) {
            val index = o as Int
            "${getElementName(index)}: ${getElementDescriptor(index).serialName}"
        }
        19 -> with(target as PolymorphicSerializer<*>) {
            val builder = o as ClassSerialDescriptorBuilder
            // Polymorphic data is described as a string type field plus a contextual value whose
            // name embeds the base class, for example kotlinx.serialization.Polymorphic<Shape> for
            // base class Shape.
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
            )
            builder.annotations = emptyList()
            Unit
        }
        20 -> S5.a(target as S5, o as JSONObject?)
        21 -> (target as () -> Any?).invoke()
        22 -> {
            (target as (Any?) -> Any?).invoke(o)
            o
        }
        23 -> {
            (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = o as JsonElement
            Unit
        }
        24 -> with(target as TriplePartsSerializer) {
            val builder = o as ClassSerialDescriptorBuilder
            builder.element("first", firstSerializer.descriptor)
            builder.element("second", secondSerializer.descriptor)
            builder.element("third", thirdSerializer.descriptor)
            Unit
        }
        25 -> {
            target as ReflectedType
            val projection = o as KTypeProjection
            val variance = projection.variance
            // A null variance means a star projection. Otherwise, for a type rendered as T, an IN
            // projection gives in T and an OUT projection gives out T.
            if (variance == null) {
                "*"
            } else {
                val name = (projection.type as? ReflectedType)?.render(true) ?: projection.type.toString()
                when (variance) {
                    KVariance.INVARIANT -> name
                    KVariance.IN -> "in $name"
                    KVariance.OUT -> "out $name"
                }
            }
        }
        26 -> X5.a(target as X5, (o as JSONObject?))
        27 -> Z.a(target as Z, o as W?)
        28 -> com.inmobi.media.a2.a(target as com.inmobi.media.a2, (o as com.inmobi.media.c6?))
        // 29
        else -> p.haeg.w.AdActivityWebViewFinder.g(target as p.haeg.w.AdActivityWebViewFinder, o as WebView?)
    }
}
