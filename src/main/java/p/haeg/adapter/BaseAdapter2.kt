/*
 * Base for ad-network adapters that turns a registry's JSON list of supported version pairs into
 * display ranges and a compatibility status. updateVersions reads the array for adSdk, sorts
 * entries by ad_ver, writes sdkVersion from the whole list, then derives adVersion and
 * adapterStatus from entries whose sdk_ver is at most 2.35.0. resolvedSdkVersion is computed once,
 * on first read, through JsonFieldReader with an SdkVersionSource for this adapter, which calls
 * getAdapterName and updateVersions; it falls back to 0.0.0.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.AdapterStatus
import com.mibefen.sdk.engine.AdSdk
import org.json.JSONException

abstract class BaseAdapter2 {

    abstract val adSdk: AdSdk
    abstract fun getAdapterName(): String
    abstract fun isSdkAvailable(): Boolean;

    var adVersion: String = ""
    var sdkVersion: String = ""
    /**
     * Stays VERSION_MISMATCH until updateVersions finds a filtered range that contains the given
     * version.
     */
    var adapterStatus: AdapterStatus = AdapterStatus.VERSION_MISMATCH

    open fun isReady(): Boolean =
        AdNetworkRegistry.instance.isNetworkEnabled(adSdk) && isSdkAvailable()

    fun updateVersions(currentAdapterVersion: String) {
        // A missing array leaves all three version fields unchanged.
        val registry = AdNetworkRegistry.instance.getNetworkVersionsArray(adSdk) ?: return
        val versionList = buildList {
            try {
                for (i in 0 until registry.length()) {
                    val obj = registry.getJSONObject(i).toStringMap()
                    if (obj.isNotEmpty()) {
                        // Entries whose map is empty are dropped; a JSONException stops the loop
                        // but keeps the entries already added.
                        add(obj)
                    }
                }
            } catch (e: JSONException) {
                ErrorLogger.log(e)
            }
        }.sortedWith { adVerOne, adVerTwo ->
            val verOne = adVerOne["ad_ver"] ?: "0"
            val verTwo = adVerTwo["ad_ver"] ?: "0"
            AppUtils.compareVersions(verOne, verTwo)
        }

        if (versionList.isEmpty()) return
        // Example: ad_ver sorted as 1.0, 1.2, 1.5 with sdk_ver 2.30.0, 2.35.0, 2.40.0 gives
        // "2.30.0 - 2.40.0"; a missing sdk_ver is printed as null.
        sdkVersion = "${versionList.first()["sdk_ver"]} - ${versionList.last()["sdk_ver"]}"
        // Only entries whose sdk_ver is not newer than 2.35.0 decide the adapter status
        versionList.filter { AppUtils.compareVersions("2.35.0", it["sdk_ver"] ?: "0") >= 0 }
            .also { filteredList ->
                if (filteredList.isEmpty()) {
                    // When no entry passes the filter, adVersion and adapterStatus keep their
                    // earlier values, although sdkVersion was already updated.
                    return
                }
                val minVersion = filteredList.first()["ad_ver"]
                val maxVersion = filteredList.last()["ad_ver"]
                adVersion = "$minVersion - $maxVersion"
                val fromRange = AppUtils.compareVersions(currentAdapterVersion, minVersion ?: "0") >= 0
                val toRange = AppUtils.compareVersions(currentAdapterVersion, maxVersion ?: "0") <= 0
                // Continuing the example, only the first two entries pass the filter, so adVersion
                // is "1.0 - 1.2"; a current version of 1.1 gives COMPLETE and 1.3 gives
                // VERSION_MISMATCH.
                adapterStatus =
                    if (fromRange && toRange) AdapterStatus.COMPLETE else AdapterStatus.VERSION_MISMATCH
            }
    }

    private val lazySdkVersion by lazy { JsonFieldReader.read(SdkVersionSource(this)) ?: "0.0.0" }

    val resolvedSdkVersion: String
        get() = lazySdkVersion
}
