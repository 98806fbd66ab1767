/*
 * Top-level helpers shared by several ad SDK integrations, compiled into one JVM class named "a"
 * so Java callers reach them as static methods of that class. They convert data between SDK
 * models: error codes into LoadingError values, revenue and auction data into impression or JSON
 * forms, analytics events into flat key/value maps, and server models into renderer configs. Other
 * helpers compare li3 filter values, check bid-token expiry, hash URLs into cache keys and read an
 * event table in batches. Most functions are independent of one another. The shared state is the
 * static fields of FullscreenWebviewActivity, cleared by F, and the context held in d0.a_4,
 * written and read by d.
 */
@file:JvmName("a")

package io.sentry.config

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.analytics.models.WaterfallType
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.g6
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.network.HttpError
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.privacy.f
import com.appodeal.ads.revenue.RevenuePrecision
import com.appodeal.ads.s0
import com.appodeal.ads.utils.Version
import com.appodeal.ads.utils.g
import com.appodeal.ads.x0
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.b0
import com.moloco.sdk.internal.ortb.model.j0
import com.moloco.sdk.internal.publisher.d0
import com.moloco.sdk.internal.publisher.x
import com.moloco.sdk.internal.services.j
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.s
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v
import java.net.URI
import java.security.MessageDigest
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AuctionInfo
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue
import org.bidon.sdk.logs.analytic.Precision
import org.json.JSONObject
import unnamed.b05
import unnamed.MediaEngineUtil
import unnamed.c91
import unnamed.cf4
import unnamed.ci0
import unnamed.d60
import unnamed.eu0
import unnamed.ff
import unnamed.fh0
import unnamed.fh2
import unnamed.gc4
import unnamed.ih0
import unnamed.io3
import unnamed.li3
import unnamed.no5
import unnamed.HttpHeadersBuilder
import unnamed.qr4
import unnamed.qx
import unnamed.r10
import unnamed.r44
import unnamed.ru
import unnamed.s20
import unnamed.t12
import unnamed.IabError
import unnamed.uo4
import unnamed.uw5
import unnamed.ve1
import unnamed.vo2
import unnamed.vw5
import unnamed.vx
import unnamed.w41
import unnamed.wa3
import unnamed.wi0
import unnamed.ww5
import unnamed.ya3
import unnamed.yz5

/**
 * Debug-logs under the "ConsentManager" tag with the current thread appended. A message over 200
 * characters is cut to its first 100 characters, "..." and its last 20, so a 300-character message
 * is logged as 123 characters. The throwable may be null, which Log.d accepts.
 */
fun A(message: String, error: Throwable?) {
    val msg = if (message.length > 200) {
        "${message.take(100)}...${message.takeLast(20)}"
    } else {
        message
    }

    Log.d("ConsentManager", "$msg, thread ${Thread.currentThread()}", error)
}

/**
 * Splits the packed ARGB int into its alpha, red, green and blue channels with
 * android.graphics.Color and reports whether each channel lies in 0..255.
 */
fun B(color: Int): Boolean {
    val alpha = Color.alpha(color)
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    // Check if all components are within the valid range [0, 255]
    return alpha in 0..255 && red in 0..255 && green in 0..255 && blue in 0..255
}

/**
 * Equality filter on a li3 value. The tag in li.a_4 picks the comparison: tag 1 uses
 * Version.compareTo, tag 2 uses g.a, tags 3, 5, 7 and 8 use plain equals, tag 0 throws
 * NullPointerException and any other tag gives false. For tags 1 and 2, a filterValue of another
 * type throws ClassCastException instead of returning false.
 */
fun C(li: li3, filterValue: Any): Boolean {
    return when (li.a_4) {
        0 -> throw NullPointerException()
        1 -> (li.d as Version).compareTo(filterValue as Version) == 0
        2 -> (li.d as g).a(filterValue as g) == 0
        3, 5, 7, 8 -> filterValue == li.d
        else -> false
    }
}

fun com.moloco.sdk.internal.bidtoken.a.D(currentTimeInMillis: Long): Boolean {
    // The receiver's field a is read as seconds and converted to milliseconds, so it is compared
    // on the same scale as currentTimeInMillis.
    val expirationTimeMillis = TimeUnit.SECONDS.toMillis(a)
    val expiredThresholdMillis = TimeUnit.MINUTES.toMillis(2)
    // The token counts as expired two minutes early. For example, a = 1000 s gives 1,000,000 ms,
    // minus 120,000 ms, so any currentTimeInMillis of 880,000 or more returns true.
    val expired = currentTimeInMillis >= expirationTimeMillis - expiredThresholdMillis

    // The log line is built on every call and carries the three inputs and the result, so the
    // threshold decision can be read back from logs.
    MolocoLogger.debugBuildLog(
        "ServerBidTokenCache", buildString {
            append("[sbt] currentTimeInMillis: ")
            append(currentTimeInMillis)
            append(", expirationTimeMillis: ")
            append(expirationTimeMillis)
            append(", expiredThresholdMillis: ")
            append(expiredThresholdMillis)
            append(", expired: ")
            append(expired)
        }
    )
    return expired
}

/**
 * Returns true only for a non-null string that contains at least one non-whitespace character.
 * null, "" and "   " all give false.
 */
fun E(str: String?): Boolean {
    return !str.isNullOrBlank()
}

/**
 * Releases the shared static state of FullscreenWebviewActivity. It clears e0, notifies h0 and
 * then drops it, finishes the activity held in f0 if one is still live, and then clears f0 and g0.
 * A second call finds h0 null and f0 empty, so it only repeats the clears.
 */
fun F() {
    MolocoLogger.info("FullscreenWebviewActivity", "Closing ad")
    FullscreenWebviewActivity.e0.clear()
    // h0 is notified before it is set to null, so the call reaches the instance that is current at
    // this moment.
    FullscreenWebviewActivity.h0?.j(null, false)
    FullscreenWebviewActivity.h0 = null
    // f0 must be read before it is cleared on the next line. The activity is finished only when it
    // is not already finishing or destroyed, so a repeated close does not call finish twice on the
    // same activity.
    FullscreenWebviewActivity.f0.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
    FullscreenWebviewActivity.f0.clear()
    FullscreenWebviewActivity.g0.clear()
}

/**
 * Maps an error to its fullscreen form through the switch-map index of its ordinal. Indexes 1–4
 * and 11–14 map to the same four fullscreen errors in the same order, index 5 maps to the shared
 * internal timeout, and indexes 6–10 are returned unchanged. For example, an entry at index 12
 * becomes MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR. l is the banner counterpart
 * of this function.
 */
fun com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.G(): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d {
    return when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.e.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d`[ordinal]) {
        1 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
        2 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
        3 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
        4 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
        5 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
        6, 7, 8, 9, 10 -> this
        11 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
        12 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
        13 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
        14 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * [H] function generates a cache key for a given URL string.
 * It removes the query parameters and calculates the MD5 hash of the sanitized URL.
 *
 * @param url The input URL address string.
 * @return The cache key as a hexadecimal string.
 */
fun H(url: String): String {
    val newUrl = run {
        val uri = URI(url)
        URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
    }
    val md = MessageDigest.getInstance("MD5")
    // Kotlin's toByteArray encodes as UTF-8 by default, so the key does not depend on the platform
    // charset.
    md.update(newUrl.toByteArray())
    val digest = md.digest()
    // MD5 yields 16 bytes, and each byte becomes two characters, so the key is always 32
    // characters long.
    val hexChars = CharArray(digest.size * 2)
    for (index in digest.indices) {
        val byte = digest[index].toInt()
        // Masking with 0xff before the shift stops sign extension. Byte -1 becomes 255, whose high
        // nibble 15 and low nibble 15 each index into the 16-entry table g0.a.
        hexChars[index * 2] = g0.a[(byte and 0xff) ushr 4]
        hexChars[index * 2 + 1] = g0.a[byte and 0xf]
    }
    return String(hexChars)
}

/**
 * Strict greater-than filter: li.d > filterValue. Tag 7 compares Floats, tag 5 Ints, tag 1
 * Versions and tag 2 g values through g.a. Tags 3 and 8, which C compares for equality, are not
 * ordered here and give false, like any unknown tag. A filterValue of the wrong type throws
 * ClassCastException.
 */
fun I(li: li3, filterValue: Any): Boolean {
    return when (li.a_4) {
        7 -> (li.d as Float) > (filterValue as Float)
        5 -> (li.d as Int) > (filterValue as Int)
        1 -> (li.d as Version).compareTo(filterValue as Version) > 0
        2 -> (li.d as g).a(filterValue as g) > 0
        else -> false
    }
}

/**
 * Converts pixels to density-independent units. Adding 0.5 before truncating rounds a positive
 * result to the nearest whole number. For example, 50 px at density 3.0 gives 16.67 + 0.5 = 17.17,
 * which becomes 17.
 */
fun J(context: Context, px: Float): Int {
    val displayMetrics = context.resources.displayMetrics
    return (px / displayMetrics.density + 0.5f).toInt()
}

/**
 * Strict less-than counterpart of I, with the same tag-to-type table. Unsupported tags give false.
 */
fun K(li: li3, filterValue: Any): Boolean {
    return when (li.a_4) {
        7 -> (li.d as Float) < (filterValue as Float)
        5 -> (li.d as Int) < (filterValue as Int)
        1 -> (li.d as Version).compareTo(filterValue as Version) < 0
        2 -> (li.d as g).a(filterValue as g) < 0
        else -> false
    }
}

/**
 * The argument order differs from the callee's: value is passed first and hash second to d60.c,
 * with 31 as the third argument.
 */
fun a(hash: Int, value: Long): Int = d60.c(value, hash, 31)

/**
 * Passes hash, then 31, then value to c91.b, which is a different order from this function's own
 * parameters.
 */
fun b(value: String, hash: Int): Int = c91.b(hash, 31, value)

/**
 * Packs the eight layout settings into an i instance and passes it with a fixed key to yz5.m,
 * placed between composer.R and composer.p(false). The fh0 it returns is handed back to the caller
 * and is not invoked here.
 */
fun c(
    alignment: ru,
    padding: io3,
    cornerRadiusDp: Long,
    buttonWidthFraction: Long,
    buttonHeightFraction: Long,
    afterCountdownButtonPart: v,
    onOpenUrlClickListener: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c?,
    adContainerView: b0?,
    composer: ci0
): fh0 {
    composer.R(-398768076)
    val content = yz5.m(
        composer,
        -201776905,
        i(
            alignment,
            padding,
            onOpenUrlClickListener,
            afterCountdownButtonPart,
            cornerRadiusDp,
            buttonWidthFraction,
            buttonHeightFraction,
            adContainerView
        )
    )
    composer.p(false)
    return content
}

/**
 * Caches an application context in d0.a_4 and returns it. A non-null argument overwrites the
 * cached value with its applicationContext, so an Activity passed in is not kept alive by the
 * cache. With null, the last cached value is returned, or UninitializedPropertyAccessException is
 * thrown if nothing was ever cached.
 */
fun d(applicationContext: Context?): Context {
    if (applicationContext != null) {
        d0.a_4 = applicationContext.applicationContext
    }
    return d0.a_4 ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized")
}

/**
 * Builds the round-start event for a waterfall. When adUnit.e is set the round is Precache, even
 * if a parent request exists. Without a parent in G it is Main. Otherwise it is PostBid, labelled
 * with the length of the parent chain.
 */
fun e(adRequest: g6, adUnit: x0): MediationEvent.WaterfallRoundStart {
    val waterfallType = if (adUnit.e) {
        WaterfallType.Precache
    } else if (adRequest.G == null) {
        WaterfallType.Main
    } else {
        // Counts the G links upward. A request whose parent has no parent gives depth 1, and a
        // chain of two parents gives 2. The loop ends at the first null link.
        var depth = 0
        var request = adRequest.G
        while (request != null) {
            request = request.G
            depth++
        }
        WaterfallType.PostBid(depth)
    }

    return MediationEvent.WaterfallRoundStart(
        waterfallType,
        adRequest.l(),
        adRequest.j(),
        adRequest.j ?: "",
    )
}

/**
 * Builds impression-level revenue data. When adValue is present, its adRevenue is taken as revenue
 * for a single impression, and the eCPM is that value times 1000. Without adValue, the ad's price
 * is taken as the eCPM, and revenue is price / 1000. For example, adRevenue 0.002 gives an eCPM of
 * 2.0, and a price of 2.5 gives revenue 0.0025.
 */
fun Ad.f(adValue: AdValue?, isFinalIld: Boolean): ImpressionLevelData? {
    return try {
        val ecpm = if (adValue != null) adValue.adRevenue * 1000 else price
        val revenue = if (adValue != null) adValue.adRevenue else price / 1000.0
        val currency = adValue?.currency ?: currencyCode
        // precision stays null when adValue or its precision is null. Precision values other than
        // Precise and Estimated map to Undefined.
        val precision = adValue?.precision?.let {
            when (it) {
                Precision.Precise -> RevenuePrecision.Exact
                Precision.Estimated -> RevenuePrecision.Estimated
                else -> RevenuePrecision.Undefined
            }
        }
        val demandSource = networkName
        val metadata = jsonObject(s0(this, 1))
        ImpressionLevelData(
            ecpm = ecpm,
            revenue = revenue,
            currency = currency,
            precision = precision,
            demandSource = demandSource,
            extraData = metadata,
            isFinalIld = isFinalIld
        )
    } catch (e: Exception) {
        // Any exception while building the data is logged and reported as null, so callers must
        // handle a missing result.
        com.appodeal.ads.utils.Log.log(e)
        null
    }
}

/**
 * Maps IAB error codes to LoadingError. Codes 0 and 6 both mean InternalError, and code 4 and any
 * unlisted code fall through to NoFill.
 */
fun IabError.g(): LoadingError {
    return when (code) {
        0 -> LoadingError.InternalError
        1 -> LoadingError.ConnectionError
        2 -> LoadingError.IncorrectAdunit
        3 -> LoadingError.IncorrectCreative
        5 -> LoadingError.TimeoutError
        6 -> LoadingError.InternalError
        else -> LoadingError.NoFill
    }
}

/**
 * Matches HttpError subtypes one to one with LoadingError values of the same meaning. Any other
 * Throwable, including exceptions that are not HttpError, maps to InternalError.
 */
fun Throwable.h(): LoadingError {
    return when (this) {
        is HttpError.ConnectionError -> LoadingError.ConnectionError
        is HttpError.TimeoutError -> LoadingError.TimeoutError
        is HttpError.RequestError -> LoadingError.RequestError
        is HttpError.InternalError -> LoadingError.InternalError
        is HttpError.NoFill -> LoadingError.NoFill
        is HttpError.ServerError -> LoadingError.ServerError
        is HttpError.AdapterNotFound -> LoadingError.AdapterNotFound
        is HttpError.IncorrectAdUnit -> LoadingError.IncorrectAdunit
        is HttpError.Canceled -> LoadingError.Canceled
        is HttpError.SdkVersionNotSupported -> LoadingError.SdkVersionNotSupported
        is HttpError.AdTypeNotSupportedInAdapter -> LoadingError.AdTypeNotSupportedInAdapter
        is HttpError.RequestVerificationFailed -> LoadingError.RequestVerificationFailed
        is HttpError.ShowFailed -> LoadingError.ShowFailed
        is HttpError.IncorrectCreative -> LoadingError.IncorrectCreative
        is HttpError.InvalidAssets -> LoadingError.InvalidAssets
        else -> LoadingError.InternalError
    }
}

/**
 * This when has no else branch, so every BidonError subtype needs its own branch here. No bid, no
 * fill and empty round or auction results all collapse to NoFill, and both timeouts become
 * TimeoutError. Expired maps to RequestVerificationFailed.
 */
fun BidonError.i(): LoadingError {
    return when (this) {
        is BidonError.Unspecified -> LoadingError.InternalError
        is BidonError.NoFill -> LoadingError.NoFill
        is BidonError.NoBid -> LoadingError.NoFill
        is BidonError.NoRoundResults -> LoadingError.NoFill
        is BidonError.NoAuctionResults -> LoadingError.NoFill
        is BidonError.NoAppropriateAdUnitId -> LoadingError.IncorrectAdunit
        is BidonError.InternalServerSdkError -> LoadingError.ServerError
        is BidonError.AdFormatIsNotSupported -> LoadingError.AdTypeNotSupportedInAdapter
        is BidonError.Expired -> LoadingError.RequestVerificationFailed
        is BidonError.AuctionInProgress -> LoadingError.InternalError
        is BidonError.AuctionCancelled -> LoadingError.Canceled
        is BidonError.NetworkError -> LoadingError.ConnectionError
        is BidonError.FillTimedOut -> LoadingError.TimeoutError
        is BidonError.BidTimedOut -> LoadingError.TimeoutError
        is BidonError.AdNotReady -> LoadingError.InternalError
        is BidonError.IncorrectAdUnit -> LoadingError.IncorrectAdunit
        is BidonError.NoContextFound -> LoadingError.InternalError
        is BidonError.AppKeyIsInvalid -> LoadingError.IncorrectAdunit
        is BidonError.SdkNotInitialized -> LoadingError.InternalError
    }
}

fun j(kinds: Set<f>): com.appodeal.ads.privacy.GroupPolicyMap {
    // Every category in PrivacyGroup gets an entry. It is SUPPRESS when any kind in the set lists it, so
    // an empty set passes everything and the broadest kind present decides.
    val map = com.appodeal.ads.privacy.PrivacyGroup.entries.associateWith { entry ->
        val suppressed = kinds.any { kind ->
            // Each consent kind, by its ordinal, suppresses a fixed set of data categories
            val categories = when (kind.ordinal) {
                // Ordinal 0 suppresses five categories, the widest set, so alone it leaves only
                // the categories not listed here as PASS.
                0 -> setOf(
                    com.appodeal.ads.privacy.PrivacyGroup.SENSITIVE_ID,
                    com.appodeal.ads.privacy.PrivacyGroup.NETWORK,
                    com.appodeal.ads.privacy.PrivacyGroup.PRECISE_LOCATION,
                    com.appodeal.ads.privacy.PrivacyGroup.DEVICE_FINGERPRINT,
                    com.appodeal.ads.privacy.PrivacyGroup.DEMOGRAPHICS,
                )
                // For example, kinds = {ordinal 1} marks SENSITIVE_ID and DEMOGRAPHICS as
                // SUPPRESS, while NETWORK, PRECISE_LOCATION and DEVICE_FINGERPRINT stay PASS.
                1, 2 -> setOf(
                    com.appodeal.ads.privacy.PrivacyGroup.SENSITIVE_ID,
                    com.appodeal.ads.privacy.PrivacyGroup.DEMOGRAPHICS,
                )
                // Ordinal 3 suppresses nothing. Any ordinal beyond 3 throws, but only if any
                // reaches that kind before a match has ended the scan.
                3 -> emptySet()
                else -> throw NoWhenBranchMatchedException()
            }
            entry in categories
        }

        if (suppressed) {
            com.appodeal.ads.privacy.GroupPolicy.SUPPRESS
        } else {
            com.appodeal.ads.privacy.GroupPolicy.PASS
        }
    }

    // associateWith keeps the declaration order of PrivacyGroup.entries, and copying into a
    // LinkedHashMap carries that order into the result.
    return com.appodeal.ads.privacy.GroupPolicyMap(LinkedHashMap(map))
}

/**
 * Builds an x from the given arguments plus two values taken here. One is
 * com.moloco.sdk.internal.ortb.b.a.value, cast to ortb.a, which throws ClassCastException if it
 * holds another type. The other is a new reflection.a() instance, created on every call.
 */
fun k(
    lifecycleService: s20?,
    init: Function1<Any?, Unit>?,
    adUnitId: String,
    onSuccess: Function1<Any?, Unit>?,
    adFormatType: AdFormatType,
    webViewChecker: j,
    recorder: com.moloco.sdk.acm.recorder.c?
): x {
    return x(
        lifecycleService,
        init,
        adUnitId,
        onSuccess,
        com.moloco.sdk.internal.ortb.b.a.value as com.moloco.sdk.internal.ortb.a,
        com.appodeal.ads.utils.reflection.a(),
        adFormatType,
        webViewChecker,
        recorder
    )
}

/**
 * Banner counterpart of G, using the same switch-map index. Indexes 1–4 and 6–9 map to the same
 * four banner errors, index 5 maps to the shared internal timeout, and indexes 10–14 are returned
 * unchanged.
 */
fun com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.l(): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d {
    return when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.e.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d`[ordinal]) {
        1 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
        2 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
        3 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
        4 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
        5 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
        6 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
        7 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
        8 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
        9 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
        10, 11, 12, 13, 14 -> this
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Converts the model into a renderer config. i is read once into a local, so both of its fields
 * come from the same instance. The nested parts f, g and h are converted only when present and
 * otherwise passed as null.
 */
fun com.moloco.sdk.internal.ortb.model.d0.m(): l0 {
    val info = i
    return l0(
        info?.a,
        b,
        c,
        a,
        d,
        info?.b,
        f?.run {
            o0(a, b, c, d, e?.n(), f, g)
        },
        g?.run {
            m0(a, b, c?.n())
        },
        h?.run {
            // Missing q0 fields fall back to the two color strings and the integers 12 and 9 shown
            // here, so the renderer never receives null for them.
            q0(
                a,
                b ?: "#FFFFFF00",
                c ?: "#FF888888",
                d ?: 12,
                e ?: 9
            )
        }
    )
}

/**
 * Copies a and replaces each element of b with its own a. A null b becomes an empty list, never
 * null.
 */
fun j0.n(): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0 {
    return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0(
        a,
        b?.map { it.a } ?: emptyList()
    )
}

/**
 * Returns the application context of the activity supplied by the consent parameters. The async
 * variant provides it through getActivity(), and every other type through requiredActivity.
 */
suspend fun o(parameters: ConsentUpdateRequestParameters): Context {
    return when (parameters) {
        is ConsentUpdateRequestParametersAsync -> parameters.getActivity().applicationContext
        else -> parameters.requiredActivity.applicationContext
    }
}

/**
 * Reads the events table in batches of up to 900 rows and returns all rows read. After each
 * non-empty batch, its ids are passed to com.moloco.sdk.acm.db.e inside qx.A. The query has no
 * offset and is repeated unchanged, so the loop advances only because that step stops those rows
 * from being returned again. It ends on the first empty batch, after running
 * com.moloco.sdk.acm.db.d.
 */
suspend fun p(dao: com.moloco.sdk.acm.db.f): List<com.moloco.sdk.acm.db.a> {
    val events = ArrayList<com.moloco.sdk.acm.db.a>()
    while (true) {
        val db = dao.a
        val query = gc4.a(0, "SELECT * FROM events LIMIT 900")
        db.b()
        val cursor = db.l(query)
        val batch = try {
            // Column positions are looked up once per batch by name through fh2.l0, then reused
            // for every row.
            val idIndex = fh2.l0(cursor, "id")
            val nameIndex = fh2.l0(cursor, "name")
            val timestampIndex = fh2.l0(cursor, "timestamp")
            val eventTypeIndex = fh2.l0(cursor, "eventType")
            val dataIndex = fh2.l0(cursor, "data")
            val tagsIndex = fh2.l0(cursor, "tags")
            val rows = ArrayList<com.moloco.sdk.acm.db.a>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val timestamp = cursor.getLong(timestampIndex)
                val eventType = if (cursor.isNull(eventTypeIndex)) null else cursor.getString(eventTypeIndex)
                // A null eventType throws NullPointerException here. An unknown name makes valueOf
                // throw IllegalArgumentException, which aborts the whole read after the cursor is
                // closed.
                val type = com.moloco.sdk.acm.db.b.valueOf(eventType!!)
                val data = if (cursor.isNull(dataIndex)) null else cursor.getLong(dataIndex)
                val tagsString = if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                // tags is stored as one comma-joined string: "" gives an empty list and "a,b"
                // gives ["a", "b"]. A null column throws NullPointerException.
                val tags = if (tagsString!!.isEmpty()) emptyList() else tagsString.split(",")
                rows.add(com.moloco.sdk.acm.db.a(id, name, timestamp, type, data, tags))
            }
            rows
        } finally {
            // The finally block closes the cursor and releases the query even when a row fails to
            // parse, so no cursor is left open.
            cursor.close()
            query.release()
        }
        if (batch.isEmpty()) {
            qx.A(db, com.moloco.sdk.acm.db.d(dao))
            return events
        }
        val ids = batch.map { it.a }
        qx.A(db, com.moloco.sdk.acm.db.e(dao, ids))
        events.addAll(batch)
    }
}

fun q(mutex: Mutex, block: Function1<Continuation<Any?>, Any?>, continuation: Continuation<Any?>): Any? {
    // The context key is derived from the mutex, so each mutex has its own key and separate
    // mutexes do not see each other's locks.
    val key = com.moloco.sdk.internal.utils.b(mutex)
    // Already holding the lock in this coroutine: run the block directly
    if (continuation.context[key] != null) {
        return block.invoke(continuation)
    }
    // Otherwise the block is passed, together with com.moloco.sdk.internal.utils.a(key) and an r10
    // built from the mutex and block, to MediaEngineUtil.Y with the same continuation. The Any?
    // result may be a suspension marker, as usual for functions that take a Continuation directly.
    return MediaEngineUtil.Y(com.moloco.sdk.internal.utils.a(key), r10(mutex, block, null), continuation)
}

/**
 * Serializes the auction info by building a JSONObject through jsonObject from the bidon ext b
 * builder and returning its text form.
 */
fun AuctionInfo.r(): String {
    return jsonObject(com.appodeal.ads.adapters.bidon.ext.b(this, 0)).toString()
}

/**
 * Flattens each analytics event into string keys for reporting. Boolean results are sent as the
 * strings "TRUE" and "FALSE", and ad types go through d0.r. The when branches have no else, so
 * each event subtype needs a branch. Extra maps are joined with +, and on a shared key the
 * right-hand map would win.
 */
fun Event.s(): Map<String, Any?> = when (this) {
    is PublicApiEvent -> when (this) {
        is PublicApiEvent.SdkApiCache -> mapOf(Pair("ad_type", d0.r(adType)))
        is PublicApiEvent.SdkApiCanShow -> mapOf(Pair("ad_type", d0.r(adType)), Pair("result", result.code))
        is PublicApiEvent.SdkApiHide -> mapOf(Pair("ad_type", d0.r(adType)))
        is PublicApiEvent.SdkApiInitialized -> emptyMap()
        is PublicApiEvent.SdkApiIsLoaded -> mapOf(Pair("ad_type", d0.r(adType)), Pair("result", if (isLoaded) "TRUE" else "FALSE"))
        is PublicApiEvent.SdkApiShow -> mapOf(Pair("ad_type", d0.r(adType)), Pair("result", result.code))
    }
    is SdkInternalEvent -> when (this) {
        is SdkInternalEvent.SdkInitializationFinished -> mapOf(Pair("timestamp_start", timestampStartMs), Pair("timestamp_finish", timestampFinishMs))
        is SdkInternalEvent.SdkIldReceived -> mapOf(
            "ad_type" to d0.r(adType),
            "timestamp" to timestampStartMs,
            "ecpm" to (impressionLevelData?.ecpm ?: 0.0),
            "revenue" to (impressionLevelData?.revenue ?: 0.0),
            "currency" to (impressionLevelData?.currency ?: ""),
            "demand_source" to (impressionLevelData?.demandSource ?: ""),
            "is_final_ild" to (impressionLevelData?.isFinalIld ?: false),
            "extra" to (impressionLevelData?.extraData ?: JSONObject())
        )
        is SdkInternalEvent.SdkInternalCmp -> mapOf("timestamp_start" to timestampStartMs, "timestamp_finish" to timestampFinishMs)
        is SdkInternalEvent.SdkInternalConfig -> mapOf(
            "timestamp_start" to timestampStartMs, "timestamp_finish" to timestampFinishMs, "result" to if (isRequestSuccessful) "TRUE" else "FALSE"
        )
        is SdkInternalEvent.SdkInternalGet -> mapOf(
            "ad_type" to d0.r(adType), "timestamp_start" to timestampStartMs, "timestamp_finish" to timestampFinishMs, "result" to if (isRequestSuccessful) "TRUE" else "FALSE"
        )
        is SdkInternalEvent.SdkInternalInit -> mapOf(
            "timestamp_start" to timestampStartMs, "timestamp_finish" to timestampFinishMs, "result" to if (isRequestSuccessful) "TRUE" else "FALSE"
        )
        is SdkInternalEvent.SdkInternalPostBid -> mapOf(
            "ad_type" to d0.r(adType), "timestamp_start" to timestampStartMs, "timestamp_finish" to timestampFinishMs, "result" to if (isRequestSuccessful) "TRUE" else "FALSE"
        )
        is SdkInternalEvent.SdkRender -> mapOf("ad_type" to d0.r(adType), "timestamp_start" to timestampStartMs, "result" to result.code)
    }
    is MediationEvent -> when (this) {
        is MediationEvent.WaterfallFinish -> mapOf("ad_type" to d0.r(adType), "impid" to impressionId, "main_id" to mainId) + when (val waterfallResult = result) {
            is WaterfallResult.Loaded -> mapOf("result" to "TRUE", "ecpm" to waterfallResult.ecpm)
            // NoFill is matched by equality, not by type, and adds only result "FALSE", with no
            // ecpm key.
            WaterfallResult.NoFill -> mapOf("result" to "FALSE")
        }
        is MediationEvent.WaterfallCancel -> mapOf("ad_type" to d0.r(adType), "impid" to impressionId, "main_id" to mainId) + when (val waterfallResult = result) {
            is WaterfallResult.Loaded -> mapOf("result" to "TRUE", "ecpm" to waterfallResult.ecpm)
            WaterfallResult.NoFill -> mapOf("result" to "FALSE")
        }
        is MediationEvent.WaterfallRoundFinish -> mapOf("waterfall_type" to waterfallType.code, "ad_type" to d0.r(adType), "impid" to impressionId, "main_id" to mainId) + when (val waterfallResult = result) {
            is WaterfallResult.Loaded -> mapOf("result" to "TRUE", "ecpm" to waterfallResult.ecpm)
            WaterfallResult.NoFill -> mapOf("result" to "FALSE")
        }
        is MediationEvent.WaterfallRoundStart -> mapOf("waterfall_type" to waterfallType.code, "ad_type" to d0.r(adType), "impid" to impressionId, "main_id" to mainId)
        is MediationEvent.WaterfallStart -> mapOf("ad_type" to d0.r(adType), "impid" to impressionId, "main_id" to mainId)
    }
    is AppEvent -> mapOf()
    is AdUnitsEvent -> {
        // All ad-unit events share the six base keys. Only Finish and Revenue add their own keys,
        // and Revenue's precision may be null.
        val params = adUnitParams
        mapOf(
            "waterfall_type" to params.waterfallType.code,
            "ad_type" to d0.r(params.adType),
            "impid" to params.impressionId,
            "adunit_name" to params.adUnitName,
            "ecpm" to params.ecpm,
            "network" to params.adNetwork,
        ) + when (this) {
            is AdUnitsEvent.AdUnitExpired,
            is AdUnitsEvent.AdUnitStart -> emptyMap<String, Any?>()
            is AdUnitsEvent.AdUnitFinish -> mapOf("result" to result.code)
            is AdUnitsEvent.AdUnitRevenue -> mapOf(
                "revenue" to revenue,
                "precision" to precision?.code,
                "currency" to currency,
                "demand_source" to demandSource,
            )
        }
    }
    is AdImpressionEvent -> {
        // All impression events share the seven base keys. Only AdShowFailed adds the network and
        // SDK error fields.
        val params = adImpressionParams
        mapOf(
            "ad_type" to d0.r(params.adType),
            "impid" to params.impressionId,
            "placement_id" to params.placementId,
            "network" to params.adNetwork,
            "adunit_name" to params.adUnitName,
            "demand_source" to params.demandSource,
            "ecpm" to params.ecpm,
        ) + when (this) {
            is AdImpressionEvent.AdClicked,
            is AdImpressionEvent.AdClosed,
            is AdImpressionEvent.AdRewarded,
            is AdImpressionEvent.AdShown,
            is AdImpressionEvent.AdViewRender -> emptyMap<String, Any?>()
            is AdImpressionEvent.AdShowFailed -> mapOf(
                "network_error" to networkError,
                "appodeal_sdk_error" to appodealSdkError
            )
        }
    }
}

/**
 * Normalizes a header map for case-insensitive lookup. A null or empty input gives an empty map,
 * and entries with a null key are dropped. Keys that differ only in case collapse into one entry,
 * and the value seen last wins, so "Content-Type" and "content-type" leave a single value.
 */
fun Map<String?, List<Any?>>?.t(): Map<String, List<Any?>> {
    return if (isNullOrEmpty()) {
        emptyMap()
    } else {
        TreeMap<String, List<Any?>>(String.CASE_INSENSITIVE_ORDER).apply {
            this@t.forEach {
                val key = it.key
                if (key != null) {
                    this[key] = it.value
                }
            }
        }
    }
}

/**
 * Builds the SDK user-agent value and hands it, with the header name, to the receiver's v. With a
 * mediator named X on Android release 14 the value is "MolocoSDK/4.4.0;Mediator/X;Android/14;".
 * Without mediation info the Mediator part is omitted.
 */
fun HttpHeadersBuilder.u(mediationInfo: MediationInfo?) {
    val androidVersion = Build.VERSION.RELEASE
    val userAgentBuilder = StringBuilder().apply {
        append("MolocoSDK/4.4.0;")
        mediationInfo?.let {
            append("Mediator/${it.name};")
        }
        if (androidVersion != null) {
            append("Android/$androidVersion;")
        }
    }
    val userAgent = userAgentBuilder.toString()
    v("X-Moloco-User-Agent", userAgent)
}

/**
 * Hides the system bars for a fullscreen ad. On API 30 and above it uses b05.o and a window insets
 * controller. Below API 30 it sets the older systemUiVisibility flags.
 */
fun v(activity: Activity) {
    val decorView = activity.window.decorView
    if (Build.VERSION.SDK_INT >= 30) {
        b05.o(activity.window, false)
        val window = activity.window
        val keyboardController = cf4(activity.window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        val windowInsetsController: qr4 = if (sdkInt >= 30) {
            ww5(window, keyboardController)
        } else if (sdkInt >= 26) {
            vw5(window, keyboardController)
        } else {
            uw5(window, keyboardController)
        }
        windowInsetsController.h(7)
        windowInsetsController.m()
        // The early return keeps the older flags from also being applied on API 30 and above.
        return
    }
    // Below API 30 the bars are hidden with IMMERSIVE_STICKY, so a swipe shows them only briefly
    // and the app does not have to restore the flags.
    decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
}

/**
 * Fills placeholder content only while the view is shown in layout-editor edit mode, and does
 * nothing at runtime. Text views are filled only when their text is empty, so text set in the
 * layout is kept. Each call adds one more ImageView to adChoiceView.
 */
fun NativeAdView.w() {
    if (isInEditMode) {
        titleView?.run {
            if (this is TextView && text.isEmpty()) {
                text = "Appodeal"
            }
        }
        callToActionView?.run {
            if (this is Button && text.isEmpty()) {
                text = "open"
            }
        }
        descriptionView?.run {
            if (this is TextView && text.isEmpty()) {
                text = "This is Appodeal demo ad."
            }
        }
        ratingView?.run {
            if (this is RatingBar) {
                stepSize = 0.1f
                rating = 5f
            }
        }
        iconView?.run {
            setBackgroundResource(2131230830)
        }
        mediaView?.run {
            setBackgroundResource(2131230831)
        }
        adAttributionView?.run {
            if (text.isEmpty()) {
                text = "Ad"
            }
            // The attribution label gets a fixed background color only when it has no background,
            // so a background set in the layout is kept.
            if (background == null) {
                setBackgroundColor(-0x10000)
            }
        }
        adChoiceView?.run {
            val imageView = ImageView(context)
            imageView.setBackgroundResource(2131230828)
            addView(imageView)
        }
    }
}

/**
 * Logs which segment matched. An id of -1 is reported as the default segment. segment.b.Y is cast
 * to JSONObject, which throws ClassCastException if it holds another type.
 */
fun x(segment: com.appodeal.ads.segments.i) {
    val id = segment.a
    com.appodeal.ads.utils.Log.log(
        "Segment", "Set",
        "matched segment #$id (default - ${id == -1L}): ${segment.b.Y as JSONObject}",
    )
}

fun MolocoInitializationListener.y(initStatus: MolocoInitStatus) {
    // The listener is not called inline. The listener and status are packed into ve1 with tag 15,
    // wrapped in com.moloco.sdk.internal.scheduling.b and passed to MediaEngineUtil.K along with
    // com.moloco.sdk.internal.scheduling.c.a.
    val callback = ve1(15, this, initStatus)
    MediaEngineUtil.K(
        com.moloco.sdk.internal.scheduling.c.a,
        null,
        null,
        com.moloco.sdk.internal.scheduling.b(callback, null, 0),
        3
    )
}

fun z(
    countdownButtonPart: v,
    modifier: ya3,
    onClick: Function0<Unit>,
    shouldShowCountdownButton: Boolean,
    cornerRadiusDp: Long,
    buttonWidthFraction: Long,
    buttonHeightFraction: Long,
    adContainerView: b0?,
    onTimerFinish: Function0<Unit>,
    composer: ci0,
    changed: Int
) {
    composer.S(1730954989)
    // Each parameter has a 3-bit slot in dirty, starting at bit 1 and moving 3 bits per parameter.
    // When the caller's slot is 0, it is filled from the composer check: the higher flag for true,
    // the lower for false. For example, modifier's slot 0x30 gets 32 or 16. The skip test below
    // masks each slot's lower flag plus bit 0, and 38347922 equals 0x2492492, so it matches only
    // when all nine slots carry the lower flag and bit 0 is clear.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.e(countdownButtonPart)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.e(modifier)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.e(onClick)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.f(shouldShowCountdownButton)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.d(cornerRadiusDp)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composer.d(buttonWidthFraction)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer.d(buttonHeightFraction)) 1048576 else 524288
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (composer.e(adContainerView)) 8388608 else 4194304
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (composer.e(onTimerFinish)) 67108864 else 33554432
    }
    // Nothing changed and composition may be skipped
    if ((dirty and 0x2492493) == 38347922 && composer.w()) {
        // composer.w() must also return true for the body to be skipped. Otherwise the else branch
        // runs even when every slot compared as unchanged.
        composer.L()
    } else {
        composer.N()
        if ((changed and 1) != 0 && !composer.v()) {
            composer.L()
        }
        composer.q()
        val boxModifier = uo4.d(uo4.a(wa3.X), buttonWidthFraction)
        val contentAlignment = t12.e0
        composer.R(733328855)
        val measurePolicy = vx.c(contentAlignment, false, composer)
        composer.R(-1323940314)
        val density = composer.i(wi0.e) as w41
        val layoutDirection = composer.i(wi0.k) as vo2
        val viewConfiguration = composer.i(wi0.o) as no5
        val factory = ih0.b
        val materialized = r44.F(boxModifier)
        composer.T()
        if (composer.K) {
            composer.j(factory)
        } else {
            composer.e0()
        }
        composer.x = false
        // measurePolicy, density and layout direction are each passed to qr4.j with their own ih0
        // key before materialized is invoked.
        qr4.j(composer, measurePolicy, ih0.e)
        qr4.j(composer, density, ih0.d)
        qr4.j(composer, layoutDirection, ih0.f)
        materialized.invoke(ff.f(composer, viewConfiguration, ih0.g, composer), composer, 0)
        composer.R(2058660585)
        composer.R(-2137368960)
        composer.R(523924163)
        // The countdown timer is composed only for an s part whose flag a is set and only when a
        // container view exists. Every other part goes straight to eu0.G.
        if (countdownButtonPart is s && adContainerView != null) {
            if (countdownButtonPart.a) {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.b.k(
                    adContainerView,
                    countdownButtonPart.b,
                    countdownButtonPart.c,
                    onTimerFinish,
                    composer,
                    ((dirty shr 21) and 0xe) or ((dirty shr 15) and 0x1c00)
                )
            }
        }
        composer.p(false)
        eu0.G(
            countdownButtonPart,
            modifier,
            null,
            yz5.m(
                composer,
                2052010049,
                r(onClick, shouldShowCountdownButton, cornerRadiusDp, buttonWidthFraction, buttonHeightFraction)
            ),
            composer,
            (dirty and 0xe) or 0xc00 or (dirty and 0x70),
            4
        )
        d60.q(composer, false, false, true, false)
        composer.p(false)
    }
    val scope = composer.r()
    if (scope != null) {
        // The scope's d is given a q built from every argument and the caller's original changed
        // value, not the computed dirty flags.
        scope.d = q(
            countdownButtonPart,
            modifier,
            onClick,
            shouldShowCountdownButton,
            cornerRadiusDp,
            buttonWidthFraction,
            buttonHeightFraction,
            adContainerView,
            onTimerFinish,
            changed
        )
    }
}
