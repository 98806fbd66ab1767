package p.haeg.adapter

import com.mibefen.sdk.engine.features.ltv.LtvAd
import com.mibefen.sdk.engine.features.ltv.LtvMetaData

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

    override fun getUrl(): String {
        // Both parts can be overridden through blockListHolder. The scheme is fixed to https, so
        // apiUrl is expected in scheme-relative form starting with "//".
        return ("https:" +
                SdkCore.blockListHolder.getString("apiUrl", "//service.example/api/") +
                SdkCore.blockListHolder.getString("ltvEndpoint", "v1/sdkltv"))
    }

}
