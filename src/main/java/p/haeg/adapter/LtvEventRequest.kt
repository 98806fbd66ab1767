/*
 * HTTP request that reports stored LTV ad records together with session timing. getParser builds
 * the JSON body from the metadata fields, the ad count and the ad list, with a fixed schema
 * version. getUrl joins "https:" with a base path and an endpoint read from
 * SdkCore.blockListHolder, each with a built-in fallback.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.features.ltv.LtvAd
import com.mibefen.sdk.engine.features.ltv.LtvMetaData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import sdk.core.adapter.LtvDatabase

class LtvEventRequest<T> constructor(
    private val ltvMetaData: LtvMetaData,
    private val ltvAds: List<LtvAd>
) : HttpRequest<T>() {

    override fun getParser(): JsonBuilder {
        return AdDataTypeSetter(null, null).getBaseNewEventsData(
            false,
            false,
            false,
            "json",
            JsonNetworkConfig()
                .putValue("start_session", ltvMetaData.start_session)
                .putValue("end_session", ltvMetaData.end_session)
                .putValue("duration", ltvMetaData.duration)
                .putValue("threshold_time", ltvMetaData.threshold_time)
                .putValue("number_of_ads", ltvAds.size)
                .putValue("schema_ver", "1.2.1")
                .putObjectList("ads", ltvAds)
                .json
        )

    }

    /**
     * The parts are concatenated with no separator, so a stored apiUrl must begin with "//" and
     * end with "/".
     */
    override fun getUrl(): String {
        return ("https:" +
                SdkCore.blockListHolder.getString("apiUrl", "//service.example/api/") +
                SdkCore.blockListHolder.getString("ltvEndpoint", "v1/sdkltv"))
    }

    companion object {
        /** Sends the stored LTV records, cut now, of the session since the SDK's start; the server's taking them removes them. */
        fun sendData(dispatcher: CoroutineDispatcher) = ScopeProvider.sharedScope.launch(dispatcher) {
            val ltvAds = LtvDatabase.fetchAll()
            // Nothing is sent when the store holds no records.
            if (ltvAds.isEmpty()) return@launch
            val now = System.currentTimeMillis()
            // Records are deleted by imp_id only on SUCCESS; after any other result they stay
            // stored for the next send.
            EventSender.send(LtvEventRequest<Any>(LtvMetaData(AppInfo.initStartedAt, now, now - AppInfo.initStartedAt, now), ltvAds)) { result, _, _ ->
                if (result == SendResult.SUCCESS) ltvAds.forEach { LtvDatabase.delete(it.imp_id) }
            }
        }
    }

}
