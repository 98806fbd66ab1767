/*
 * Stateless helpers: checking whether a package is enabled, Base64 checking and encoding, checking
 * that a WebView is available, a population standard deviation, loading a class without
 * initializing it, and comparing dotted version strings.
 */
package p.haeg.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.webkit.CookieManager
import java.util.regex.Pattern
import kotlin.math.sqrt

internal object AppUtils {
    fun isPackageEnabled(context: Context, packageName: String): Boolean {
        // Any exception yields false. This covers a package that is not installed and a null
        // applicationInfo caught through the !!.
        return runCatching {
            // API 33 and above use the PackageInfoFlags overload; older levels use the int-flag
            // overload.
            val appInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0),
                )
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }.applicationInfo
            appInfo!!.enabled
        }.getOrElse { false }
    }

    fun buildPlayStoreUrl(applicationId: String?): String =
        "https://play.google.com/store/apps/details?id=$applicationId"

    fun isBase64(str: String?): Boolean {
        // Base64 text always has a length that is a multiple of four, so this cheap check rejects
        // other inputs before the regex runs.
        if (str == null || str.length % 4 != 0) {
            return false
        }
        // Only whole four-character groups match. The last group may end in one or two '=' pads,
        // and '=' anywhere else fails.
        val pattern = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$")
        return pattern.matcher(str).matches()
    }

    fun encodeBase64(str: String?): String? {
        return str?.toByteArray(Charsets.UTF_8)?.let { byteArray ->
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }

    fun isWebViewAvailable(context: Context): Boolean {
        // WebView counts as available if either provider package is enabled, or if CookieManager
        // can be obtained without throwing.
        return isPackageEnabled(context, "com.google.android.webview") || isPackageEnabled(
            context,
            "com.android.webview"
        ) || runCatching { CookieManager.getInstance() }.isSuccess
    }

    /**
     * Population deviation, dividing by n. For [2, 4] the mean is 3, the variance is (1+1)/2 = 1,
     * and the result is 1. toLong truncates any fraction, and an empty list gives 0.
     */
    fun standardDeviation(listOfNumbers: List<Long>): Long {
        if (listOfNumbers.isEmpty()) return 0
        val mean = listOfNumbers.sum().toDouble() / listOfNumbers.size
        val squaredDifferences = listOfNumbers.map { (it - mean) * (it - mean) }
        val variance = squaredDifferences.sum() / listOfNumbers.size
        return sqrt(variance).toLong()
    }

    @Throws(ClassNotFoundException::class)
    fun loadClass(className: String): Class<*> {
        // Passing false loads the class without running its static initializers.
        return Class.forName(className, false, AppUtils::class.java.classLoader)
    }

    /**
     * Compares the parts as numbers, so "1.10" against "1.9" gives 1 because 10 > 9. If all shared
     * parts are equal, the version with more parts is greater, so "1.2.0" is greater than "1.2". A
     * non-numeric part makes toInt throw NumberFormatException.
     */
    fun compareVersions(firstVersion: String, secondVersion: String): Int {
        if (firstVersion == secondVersion) return 0

        val firstVersionParts = firstVersion.split(".")
        val secondVersionParts = secondVersion.split(".")

        val minParts = minOf(firstVersionParts.size, secondVersionParts.size)

        for (i in 0 until minParts) {
            val firstPart = firstVersionParts[i].toInt()
            val secondPart = secondVersionParts[i].toInt()

            if (firstPart > secondPart) {
                return 1
            } else if (firstPart < secondPart) {
                return -1
            }
        }

        return if (firstVersionParts.size > secondVersionParts.size) {
            1
        } else if (firstVersionParts.size < secondVersionParts.size) {
            -1
        } else {
            0
        }
    }
}

/** The same helpers under the name the MAX helper uses for the key's encoding. */
internal typealias StringEncoder = AppUtils
