package p.haeg.adapter

import com.google.android.gms.ads.ResponseInfo
import com.mibefen.sdk.engine.AdSdk
import java.util.Locale

/** Writes what a Google mediation response tells about the serving network into the ad's data. */
object AdResponseReporter {
    /** The adapters the mediation tried, in order, as the ad's mediator id. */
    @JvmStatic
    fun reportResponseInfo(responseInfo: ResponseInfo?, data: MediatorExtraData) {
        val adapters = responseInfo?.adapterResponses ?: return
        data.mediatorId = adapters.mapNotNull { it.adapterClassName }.joinToString(",")
    }

    /** The adapter that served [ad] and the network it stands for. */
    @JvmStatic
    fun reportAdapterName(ad: Any?, data: MediatorExtraData, adapterClassName: String?) {
        data.adNetworkName = adapterClassName
        val name = adapterClassName?.lowercase(Locale.ROOT) ?: return
        data.adNetworkSdk = AdSdk.values().firstOrNull {
            it != AdSdk.NONE && name.contains(it.lowerCaseName.replace("_", ""))
        } ?: AdSdk.NONE
    }
}
