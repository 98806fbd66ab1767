/*
 * Collects app, device, SDK and privacy data into one ConsentRequestParams. Sources are the
 * Android context, the update parameters and the consent cache store. Package data, display size,
 * locale and night mode describe the app and device. The cache store is loaded before its privacy
 * JSON is read, so the request carries the state that load just read.
 */
package com.appodeal.consent.networking

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.appodeal.ads.DeviceInfo
import com.appodeal.ads.SdkInfo
import com.appodeal.ads.context.AppInfo
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.cache.ConsentCacheStore
import java.util.Locale
import kotlin.math.sqrt

internal class RequestDataBuilder(
    private val context: Context,
    private val parameters: ConsentUpdateRequestParameters,
    private val privacyPreferences: ConsentCacheStore
) {

    suspend fun buildRequest(): ConsentRequestParams {
        val applicationId = context.packageName
        // A null versionName is sent as an empty string.
        val version = context.packageManager.getPackageInfo(applicationId, 0).versionName ?: ""
        val appDetails = ConsentParser.appDetails(context)
        val app = AppInfo(parameters.key, applicationId, version, appDetails)

        val point = Point()
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getRealSize(point)
        display.getMetrics(displayMetrics)
        // Screen diagonal in inches decides between tablet and phone
        val x = Math.pow((point.x / displayMetrics.xdpi).toDouble(), 2.0).toFloat()
        val y = Math.pow((point.y / displayMetrics.ydpi).toDouble(), 2.0).toFloat()
        val screenInches = sqrt(x + y)
        // A diagonal of exactly 7.0 inches still counts as PHONE.
        val deviceType = if (screenInches > 7.0f) "TABLET" else "PHONE"

        val locale = Locale.getDefault().toString()
        val osv = Build.VERSION.RELEASE
        // Only the night bits of uiMode are compared; an undefined night mode falls back to LIGHT.
        val theme = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "DARK"
            Configuration.UI_MODE_NIGHT_NO -> "LIGHT"
            else -> "LIGHT"
        }
        val device = DeviceInfo(deviceType, locale, theme)

        val sdk: SdkInfo = SdkInfo(7, parameters.sdk, parameters.sdkVersion)
        // load must run before privacyJson reads the store, or the request would carry the store's
        // earlier state.
        privacyPreferences.load(context)
        val deprecated = ConsentParser.privacyJson(privacyPreferences)
        val underAgeOfConsent = parameters.tagForUnderAgeOfConsent
        return ConsentRequestParams(app, device, sdk, deprecated, underAgeOfConsent)
    }
}
