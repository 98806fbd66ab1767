// Stand-in for a renamed SDK internal: the advertising id and its limited-tracking flag, as Play
// services' advertising id client gives them. Play services' ads identifier is not served, so there
// is no id until one is handed in (advertisingData).
package unnamed

import android.content.Context

object AdvertisingIdProvider {
    class AdvertisingData(@JvmField val id: String, @JvmField val isLimitAdTrackingEnabled: Boolean)

    @JvmField var advertisingData: AdvertisingData? = null

    @JvmStatic
    fun getAdvertisingId(context: Context): String? = advertisingData?.id
}
