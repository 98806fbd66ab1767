/*
 * Runs one of seventeen small jobs for several ad libraries: BidMachine media caching, Appodeal
 * consent and targeting, Moloco ad callbacks, VAST parsing and Unity privacy metadata. The lambda
 * works as a coroutine body, and an integer kind chooses which job it runs. Each instance holds up
 * to three captured values. The create step copies the instance and may replace the subject with
 * the value passed in. invoke then runs invokeSuspend right away. None of the bodies suspend, so
 * every job finishes before invoke returns.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import com.appodeal.ads.Appodeal
import com.appodeal.ads.RestrictedData
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.unity3d.ads.metadata.MediationMetaData
import com.unity3d.ads.metadata.MetaData

import io.bidmachine.iab.vast.VastRequest
import io.bidmachine.nativead.tasks.DownloadVastVideoTask
import io.bidmachine.rendering.model.Base64MediaSource
import io.bidmachine.rendering.model.EventType
import io.bidmachine.util.cache.MediaFileMetadata
import io.bidmachine.util.cache.MediaFileMetadataManager

import java.io.File
import java.util.Date
import java.util.Arrays

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Suspend lambda whose body is selected by [kind]; [subject], [primary] and [secondary]
 * hold the values captured for that body.
 */
class MultiStateSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the job run by invokeSuspend. Values 0 through 16 each name one job. Any other value
     * is turned into 17 by create, and 17 runs the bitmap measurement.
     */
    @JvmField
    val kind: Int

    /**
     * This field is mutable because create assigns it after construction for kinds 1, 2, 8, 10, 15
     * and 16. For those kinds the subject is the argument passed to invoke, not a captured value.
     */
    @JvmField
    var subject: Any?

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(
        subject: Any?,
        primary: Any?,
        secondary: Any?,
        continuation: Continuation<Any?>?,
        kind: Int
    ) : super(2, continuation) {
        this.kind = kind
        this.subject = subject
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Starts with a null subject. The create path uses this constructor for kinds that later take
     * their subject from the invocation argument.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        continuation: Continuation<Any?>?,
        kind: Int
    ) : super(2, continuation) {
        this.kind = kind
        this.subject = null
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fixes the kind at 15. It stores the parser in primary and the text holder in secondary,
     * which is the order that invokeSuspend casts them back in.
     */
    constructor(
        parser: XmlPullParser,
        continuation: Continuation<Any?>?,
        ref: Ref.ObjectRef<String?>
    ) : super(2, continuation) {
        this.kind = 15
        this.subject = null
        this.primary = parser
        this.secondary = ref
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // The kind decides whether the copy takes the invoke argument as its subject or keeps the
        // captured subject. Captured values are passed on unchanged, so the original and the copy
        // share the same objects.
        return when (kind) {
            // In these kinds the first invoke argument replaces the subject. Kinds 1, 2 and 10
            // never read the subject, so for them the argument is ignored.
            1, 2, 8, 10, 16 -> MultiStateSuspendLambda(primary, secondary, continuation, kind).also {
                it.subject = value
            }
            15 -> MultiStateSuspendLambda(
                primary as XmlPullParser,
                continuation,
                secondary as Ref.ObjectRef<String?>
            ).also {
                it.subject = value
            }
            0, 3, 4, 5, 6, 7, 9, 11, 12, 13, 14 ->
                MultiStateSuspendLambda(subject, primary, secondary, continuation, kind)
            else -> MultiStateSuspendLambda(subject, primary, secondary, continuation, 17)
        }
    }

    /**
     * Each call builds a fresh copy and runs it at once with Unit as the resume value. For the
     * listed kinds the body's result is dropped and Unit is returned. Kinds 1, 3, 10, 15 and 17
     * return what their body produced, such as a MediaFileMetadata, a Result, a JSONObject or an
     * Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as MultiStateSuspendLambda
        return when (kind) {
            0, 2, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 16 -> {
                lambda.invokeSuspend(Unit)
                Unit
            }
            else -> lambda.invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST", "ACCIDENTAL_OVERRIDE")
    override fun invokeSuspend(result: Any?): Any? {
        // Each branch casts the captured fields to the types its helper needs, so a value of the
        // wrong type for the kind throws ClassCastException. Kinds 7 and 10 pass secondary before
        // primary, so the field order does not always match the parameter order.
        return when (kind) {
            0 -> notifyVideoLoaded(
                subject as DownloadVastVideoTask,
                primary as Uri,
                secondary as VastRequest
            )
            1 -> loadMediaFileMetadata(primary as File, secondary as MediaFileMetadataManager)
            2 -> (primary as MediaFileMetadataManager).writeMediaFileMetadata(secondary as MediaFileMetadata)
            3 -> decodeBase64Bitmap(
                subject as io.bidmachine.rendering.internal.repository.a,
                primary as Base64MediaSource,
                secondary as BitmapFactory.Options
            )
            4 -> trackEvent(
                subject as io.bidmachine.rendering.internal.event.c,
                primary as Array<Any?>,
                secondary as EventType
            )
            5 -> updateRegulatorySettings(subject as RestrictedData, primary as Context, secondary as String?)
            6 -> notifyWaterfallFinish(
                subject as com.appodeal.ads.e4,
                primary as AdType,
                secondary as com.appodeal.ads.g6
            )
            7 -> handlePreferenceKey(
                subject as String?,
                secondary as SharedPreferences,
                primary as com.appodeal.ads.regulator.shared.SharedRegulator
            )
            8 -> applyTargetingJson(
                subject as CoroutineScope,
                primary as JSONObject,
                secondary as com.appodeal.ads.targeting.b
            )
            9 -> storeSession(
                subject as com.appodeal.ads.adapters.bidon.interstitial.a,
                primary as com.appodeal.ads.utils.session.a,
                secondary as com.appodeal.ads.utils.session.b
            )
            10 -> loadCmpConsent(
                secondary as com.appodeal.consent.cache.d,
                primary as com.appodeal.consent.cache.f
            )
            11 -> notifyMolocoAdLoaded(
                subject as com.moloco.sdk.internal.publisher.x,
                primary as com.moloco.sdk.internal.publisher.y,
                secondary as com.moloco.sdk.internal.ortb.model.s
            )
            12 -> notifyMolocoRequestResult(
                subject as com.moloco.sdk.internal.publisher.a1,
                primary as com.moloco.sdk.internal.s,
                secondary as com.moloco.sdk.internal.ortb.model.b?
            )
            // The subject is the value to store. Its runtime type picks the write performed by
            // storeValue.
            13 -> (primary as com.moloco.sdk.internal.services.e).storeValue(secondary as String?, subject)
            14 -> startVastActivity(
                subject as Context,
                primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r,
                secondary as String?
            )
            15 -> parseVastIterate(
                subject as CoroutineScope,
                primary as XmlPullParser,
                secondary as Ref.ObjectRef<String?>
            )
            16 -> handleVastCompanion(
                primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m,
                secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t,
                subject as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e?
            )
            else -> renderBitmapSize(
                subject as io.bidmachine.rendering.internal.meanbackground.k,
                primary as Bitmap,
                secondary as Rect
            )
        }
    }

    /**
     * Passes the task itself to its listener together with the downloaded video's Uri and the
     * request. No check is made on the Uri.
     */
    private fun notifyVideoLoaded(
        task: DownloadVastVideoTask,
        uri: Uri,
        vastRequest: VastRequest
    ) {
        with(task) {
            listener.onVideoLoaded(this, uri, vastRequest)
        }
    }

    /**
     * Returns cached metadata for [file], loading it from disk or building a fallback from the
     * file itself when none is stored.
     */
    private fun loadMediaFileMetadata(
        file: File,
        metaDataManager: MediaFileMetadataManager
    ): MediaFileMetadata? {
        // A missing file returns null before the lock is taken. Nothing is added to the cache in
        // that case.
        if (!file.exists()) {
            return null
        }
        // All reads and writes of the map happen under the manager's lock. Entries are keyed by
        // file.name only, so two files with the same name in different directories share one
        // entry.
        synchronized(metaDataManager.mediaFileMetadataMapLock) {
            var mediaFileMetadata: MediaFileMetadata? =
                metaDataManager.mediaFileMetadataMap[file.name]
            if (mediaFileMetadata == null) {
                // The cache was empty, so the metadata is read from storage. A hit is copied into
                // the map in the else branch below.
                mediaFileMetadata = metaDataManager.loadMediaFileMetadata(file)
                if (mediaFileMetadata == null) {
                    // With nothing stored, a record is built from the file itself. It takes the
                    // file's length, an empty string, zero for the other count and both durations,
                    // and the file's modification time for both dates. A constructor failure
                    // yields null instead of throwing.
                    mediaFileMetadata = runCatching {
                        MediaFileMetadata(
                            file,
                            "",
                            file.length(),
                            0L,
                            0.toDuration(DurationUnit.MILLISECONDS),
                            0.toDuration(DurationUnit.MILLISECONDS),
                            Date(file.lastModified()),
                            Date(file.lastModified()),
                            null
                        )
                    }.getOrNull()
                    // This branch calls saveMediaFileMetadata with the new record instead of
                    // writing the map entry directly.
                    mediaFileMetadata?.let {
                        metaDataManager.saveMediaFileMetadata(it)
                    }
                } else {
                    metaDataManager.mediaFileMetadataMap[file.name] = mediaFileMetadata
                }
            }
            // Returns null only when the file is missing or the fallback record cannot be built.
            return mediaFileMetadata
        }
    }

    /**
     * Serialises the metadata as JSON indented by two spaces. The text is written to the file that
     * mediaMetadataFile gives for the media file. runCatching swallows any failure, so the caller
     * cannot tell whether the write happened.
     */
    private fun MediaFileMetadataManager.writeMediaFileMetadata(mediaFileMetadata: MediaFileMetadata) {
        runCatching {
            val file = mediaMetadataFile(mediaFileMetadata.file)
            val metaData = toJSONObject(mediaFileMetadata).toString(2)
            file.writeText(metaData)
        }
    }

    private fun decodeBase64Bitmap(
        decoder: io.bidmachine.rendering.internal.repository.a,
        mediaSource: Base64MediaSource,
        options: BitmapFactory.Options
    ): Result<Any> {
        // A null from the decoder means the data could not be decoded. It becomes a failed Result
        // carrying a fixed message, so the caller never sees null.
        val bitmap: Any? = decoder.a(mediaSource.base64, options)
        return if (bitmap != null) {
            Result.success(bitmap)
        } else {
            Result.failure(Exception("Can't decode image from base64"))
        }
    }

    /**
     * The event key is the event type placed before the arguments. For example, args [x, y] with
     * type T gives [T, x, y]. When a(event) returns true, no listener is called.
     */
    private fun trackEvent(
        manager: io.bidmachine.rendering.internal.event.c,
        args: Array<Any?>,
        eventType: EventType,
    ) {
        val sentSingleEvents = io.bidmachine.rendering.internal.event.c.a(manager)
        val event = args.asList().toMutableList()
        event.add(0, eventType)
        val isSentUnsafe = sentSingleEvents.a(event)
        if (isSentUnsafe) {
            return
        }

        // Listeners are looked up by event type alone, and a missing entry means nothing is
        // dispatched. The listeners receive a copy of the argument array, not the caller's array.
        val listeners = io.bidmachine.rendering.internal.event.c.b(manager).get(eventType) as List<*>?
        if (listeners != null) {
            io.bidmachine.rendering.internal.event.c.a(manager, listeners, eventType, Arrays.copyOf(args, args.size))
        }
    }

    private fun updateRegulatorySettings(
        regulatoryData: RestrictedData,
        context: Context,
        mediationName: String?,
    ) {
        // Each block writes its own Unity MetaData object built on the application context and
        // commits it. The GDPR consent value is written only when the user is in GDPR scope.
        if (regulatoryData.isUserInGdprScope()) {
            MetaData(context.applicationContext).apply {
                set("gdpr.consent", regulatoryData.isUserHasConsent())
                commit()
            }
        }

        // The CCPA consent flag reuses the same consent answer as the GDPR block.
        if (regulatoryData.isUserInCcpaScope()) {
            MetaData(context.applicationContext).apply {
                set("privacy.consent", regulatoryData.isUserHasConsent())
                commit()
            }
        }

        // This value is always written, and it is inverted. An age-restricted user gives false and
        // any other user gives true.
        MetaData(context.applicationContext).apply {
            set("privacy.useroveragelimit", !regulatoryData.isUserAgeRestricted())
            commit()
        }

        // TextUtils.isEmpty treats null as empty, so mediation data is written only for a
        // non-empty name. It then carries the current Appodeal version.
        if (!TextUtils.isEmpty(mediationName)) {
            MediationMetaData(context).apply {
                setName(mediationName)
                setVersion(Appodeal.getVersion())
                commit()
            }
        }
    }

    private fun notifyWaterfallFinish(
        appodealRequestCallbacks: com.appodeal.ads.e4,
        adType: AdType,
        waterfall: com.appodeal.ads.g6
    ) {
        // Nothing is reported when the callback field b is null. The third argument is true when
        // either flag w or flag x of the waterfall is set.
        appodealRequestCallbacks.b?.let {
            val isShown =
                waterfall.w || waterfall.x
            it.onWaterfallFinish(
                adType.displayName,
                waterfall.s,
                isShown
            )
        }
    }

    /**
     * Refreshes the regulator values that depend on the changed preference [key].
     */
    private fun handlePreferenceKey(
        key: String?,
        preferences: SharedPreferences,
        regulatorPreferences: com.appodeal.ads.regulator.shared.SharedRegulator
    ) {
        // Each recognised key calls d first and then one method tied to that key. Any other key,
        // including null, leaves the regulator untouched.
        when (key) {
            "IABTCF_gdprApplies" -> {
                regulatorPreferences.d(preferences)
                regulatorPreferences.c(preferences)
            }
            "IABTCF_TCString" -> {
                regulatorPreferences.d(preferences)
                regulatorPreferences.g(preferences)
            }
            "IABConsent_ConsentString" -> {
                regulatorPreferences.d(preferences)
                regulatorPreferences.b(preferences)
            }
            "IABTCF_PurposeConsents" -> {
                regulatorPreferences.d(preferences)
                regulatorPreferences.e(preferences)
            }
            "IABUSPrivacy_String" -> {
                regulatorPreferences.d(preferences)
                regulatorPreferences.h(preferences)
            }
            "IABTCF_ApdPrivacyConsent" -> {
                regulatorPreferences.d(preferences)
                regulatorPreferences.f(preferences)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyTargetingJson(
        scope: CoroutineScope,
        jsonObject: JSONObject,
        targeting: com.appodeal.ads.targeting.b
    ) {
        // Only keys whose value is a JSON object launch work, and other value types are skipped.
        // Each qualifying key gets its own coroutine in the given scope, so their order of
        // completion is not fixed.
        jsonObject.keys().forEach {
            jsonObject.optJSONObject(it)?.let { targetingData: JSONObject ->
                scope.launch(
                    block = com.appodeal.ads.targeting.a(targeting, it, targetingData, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun storeSession(
        rewarded: com.appodeal.ads.adapters.bidon.interstitial.a,
        impressionData: com.appodeal.ads.utils.session.a,
        sessionData: com.appodeal.ads.utils.session.b
    ) {
        // The object is reached through two casts of field Y. The d call with the impression data
        // runs on the calling thread before the session data is handed to a coroutine. That
        // coroutine is an IndexedSuspendLambda of kind 21 launched in the scope held by the
        // storage's b value.
        val holder = rewarded.Y as com.appodeal.ads.adapters.bidon.interstitial.a
        val storage = holder.Y as com.appodeal.ads.storage.a
        storage.a.d(impressionData)
        val keyValueStorage = (holder.Y as com.appodeal.ads.storage.a).a
        (keyValueStorage.b.value as CoroutineScope).launch(
            block = IndexedSuspendLambda(keyValueStorage, sessionData, null, 21)
                as suspend CoroutineScope.() -> Unit
        )
    }

    private fun loadCmpConsent(
        consentCache: com.appodeal.consent.cache.d,
        privacyPreferenceKey: com.appodeal.consent.cache.f
    ): JSONObject? {
        io.sentry.config.A("[PrivacyPreferences] - getCmpConsent: ${privacyPreferenceKey.a}", null)
        val prefs = consentCache.a
        // The key e.c reads its value from the "stack_consent_data" entry, and that value is
        // Base64-decoded with default flags before use. Every other key is read as plain text from
        // the name held in its a field.
        val consentString = if (privacyPreferenceKey == com.appodeal.consent.cache.e.c) {
            prefs.getString("stack_consent_data", null)
                ?.let { consentData ->
                    consentData
                        .toByteArray()
                        .let { data: ByteArray ->
                            Base64.decode(data, Base64.DEFAULT)
                        }.run {
                            // Converts the decoded bytes with the platform default charset, which
                            // is UTF-8 on Android.
                            String(this)
                        }
                }
        } else {
            prefs.getString(privacyPreferenceKey.a, null)
        }
        // A missing value, or text that is not a JSON object, gives null instead of an exception.
        return consentString?.let { runCatching { JSONObject(it) }.getOrNull() }
    }

    private fun notifyMolocoAdLoaded(
        publisher: com.moloco.sdk.internal.publisher.x,
        delegate: com.moloco.sdk.internal.publisher.y,
        ad: com.moloco.sdk.internal.ortb.model.s
    ) {
        // The k0 flag is set before the delegate is called. The ad info is built from the bid's b
        // and e fields. The last argument comes from a safe-call chain, so it may be null.
        publisher.k0 = true
        val adInfo: MolocoAd = publisher.Y.createAdInfo(ad.b, ad.e)
        val nurlEvent = com.moloco.sdk.internal.publisher.x.a(publisher, publisher.m0)?.d?.d
        delegate.c(adInfo, nurlEvent)
    }

    private fun notifyMolocoRequestResult(
        adLoader: com.moloco.sdk.internal.publisher.a1,
        requestResult: com.moloco.sdk.internal.s,
        error: com.moloco.sdk.internal.ortb.model.b?
    ) {
        // The loader must also be a y instance, or the cast throws before any result is delivered.
        val listener = adLoader as com.moloco.sdk.internal.publisher.y
        listener.a(requestResult, error)
    }

    /**
     * Stores [value] under [key]; doubles and longs are kept as strings.
     */
    private fun com.moloco.sdk.internal.services.e.storeValue(key: String?, value: Any?) {
        // Strings, ints, floats and booleans keep their own types. Doubles and longs are stored as
        // text, so 3L is saved as "3" and a reader must parse it back. Any other type, including
        // null, is only logged with its key and is not stored.
        when (value) {
            is String -> a.edit().putString(key, value).apply()
            is Int -> a.edit().putInt(key, value).apply()
            is Double -> a.edit().putString(key, value.toString()).apply()
            is Float -> a.edit().putFloat(key, value).apply()
            is Long -> a.edit().putString(key, value.toString()).apply()
            is Boolean -> a.edit().putBoolean(key, value).apply()
            else -> MolocoLogger.warn("ContentValues", "Unexpected value type: $value for key: $key")
        }
    }

    private fun startVastActivity(
        context: Context,
        config: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r,
        bundleId: String?
    ) {
        // Optional extras are added only when their config value is present, so the activity has
        // to supply defaults for SKIP_ENABLED, the inline keys, the auto-inline keys and
        // BUNDLE_ID.
        val intent = Intent(context, VastActivity::class.java).apply {
            putExtra("START_MUTED", config.a)
            putExtra("CLOSE_DELAY_SECONDS", config.d)
            putExtra("DEC_DELAY_SECONDS", config.e)
            config.b?.let {
                putExtra("SKIP_ENABLED", it)
            }
            putExtra("SKIP_DELAY_SECONDS", config.c)
            putExtra("AUTO_STORE_ON_SKIP", config.f)
            putExtra("AUTO_STORE_ON_COMPLETE", config.g)
            config.i?.let {
                putExtra("ANDROID_INLINE_ENABLED", it.a)
                putExtra("ANDROID_INLINE_URL", it.b)
            }
            config.j?.let {
                // The enabled flag is true whenever config j exists. No false value is ever
                // written.
                putExtra("ANDROID_AUTOINLINE_ENABLED", true)
                putExtra("ANDROID_AUTOINLINE_SKIP", it.a)
                putExtra("ANDROID_AUTOINLINE_EVENTLINK", it.b)
                it.c?.let { clickThrough ->
                    putExtra("ANDROID_AUTOINLINE_CLICKTHROUGH", clickThrough)
                }
                it.d?.let { forceFullscreen ->
                    putExtra("ANDROID_AUTOINLINE_FORCE_FULLSCREEN", forceFullscreen)
                }
            }
            bundleId?.let {
                putExtra("BUNDLE_ID", it)
            }
            // Assigning flags replaces all other flags. FLAG_ACTIVITY_NEW_TASK is needed because
            // Android requires it when an activity is started from a context that is not an
            // Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }

    /**
     * Walks the events of the current tag and stores its trimmed non-blank text in [value].
     */
    private fun parseVastIterate(
        scope: CoroutineScope,
        parser: XmlPullParser,
        value: Ref.ObjectRef<String?>
    ) {
        scope.isActive
        // When k holds, the parser first moves to the next tag. The walk then ends early if d
        // holds, and it must start where n holds, or it throws.
        if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1.k(parser)) {
            parser.nextTag()
        }
        if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1.d(parser)) {
            return
        }
        if (!com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1.n(parser)) {
            throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
        }
        // The loop runs until the depth falls below the starting tag's depth. Text that sits
        // directly inside the tag has the same depth as the tag and is trimmed into value, so "
        // abc \n" becomes "abc". A later non-blank text replaces an earlier one. Text inside child
        // tags is never stored.
        val startDepth = parser.depth
        while (parser.depth >= startDepth) {
            when (parser.depth - startDepth) {
                0 -> {
                    if (!com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1.n(parser)) {
                        if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1.p(parser) &&
                            !parser.text.isNullOrBlank()
                        ) {
                            value.element = parser.text.trim()
                        } else if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1.h(parser)) {
                            // When h holds at the starting depth, the walk returns without
                            // advancing the parser further.
                            return
                        }
                    }
                }
                1 -> {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1.n(parser)
                }
            }
            // Every pass advances by exactly one event, so the loop cannot stall on a single
            // event.
            parser.next()
        }
    }

    private fun handleVastCompanion(
        regularAdRenderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m,
        companionAdRenderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t,
        event: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e?
    ) {
        // The view may be null. In that case the d branch skips tracking but still notifies the
        // renderer, and the c branch skips the g call.
        val companionAdView = regularAdRenderer.Y
        when (event) {
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d -> {
                companionAdView?.let { adView ->
                    (adView.Z as List<*>?)?.let { eventTrackers ->
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.g(
                            adView.e0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1,
                            eventTrackers,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0.Companion,
                            12
                        )
                    }
                }
                regularAdRenderer.c(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c(event.a)
                )
            }

            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a -> {
                regularAdRenderer.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a)
            }

            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c -> {
                companionAdView?.g()
                regularAdRenderer.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a)
            }

            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b -> {
                // This branch only calls destroy on the companion renderer's a field. No notice
                // goes to the regular renderer.
                companionAdRenderer.a.destroy()
            }

            else -> {
                // A null event, or one of any other type, ends up here and throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Returns the Int that a gives for the bitmap and rectangle, using the object obtained from
     * k.c for this background.
     */
    private fun renderBitmapSize(
        background: io.bidmachine.rendering.internal.meanbackground.k,
        bitmap: Bitmap,
        rect: Rect
    ): Int = io.bidmachine.rendering.internal.meanbackground.k.c(background).a(bitmap, rect)
}
