package p.haeg.adapter

import org.json.JSONArray

/**
 * A report the SDK posts to its reporting server: "https:" plus the block list config's "apiUrl"
 * (scheme-relative, "//host:port/path/") plus the endpoint under [endpointKey]. Without an
 * "apiUrl" nothing is sent.
 */
abstract class ReportRequest(private val endpointKey: String, private val defaultEndpoint: String) : HttpRequest<Any>() {
    override fun getUrl(): String {
        val apiUrl = AHConfig.blockListHolder.getString("apiUrl").orEmpty()
        if (apiUrl.isEmpty()) return ""
        return "https:" + apiUrl + AHConfig.blockListHolder.getStringOrDefault(endpointKey, defaultEndpoint)
    }

    /** The report's common part: which app and session it comes from. */
    protected fun reportBody(): JsonBuilder = JsonBuilder()
        .putString("key", AppInfo.getAppKey())
        .putUuid("session", GlobalParamsConfig.sessionUuid)
}

/** The UAN reports, sent together. */
class UanBatch(val reports: List<com.mibefen.sdk.engine.features.uan.UANData>) : ReportRequest("uanEndpoint", "v1/sdkuan") {
    override fun getParser(): JsonBuilder =
        reportBody().putJsonArray("reports", JSONArray(reports.map { it.toJson() }))
}

/** A batch of the stored abnormal-ad records. */
class AbnormalAdRequest(val records: List<AbnormalAdRecord>) : ReportRequest("abnormalEndpoint", "v1/sdkabnormal") {
    override fun getParser(): JsonBuilder =
        reportBody().putJsonArray("ads", JSONArray(records.map { it.toJson() }))
}

/** An ANR or crash report: its kind, tag and text. */
class IncidentReport(val eventType: EventType, val tag: String, val data: String) : ReportRequest("anrEndpoint", "v1/sdkanr") {
    override fun getParser(): JsonBuilder =
        reportBody().putEnum("type", eventType).putString("tag", tag).putString("data", data)
}

/** The data of a video ad whose player was found playing with sound, with its video link. */
class ParamsReport(private val adParams: AdDataTypeSetter) : ReportRequest("paramsEndpoint", "v1/sdkparams") {
    override fun getParser(): JsonBuilder = reportBody()
        .putString("adUnitId", adParams.adUnitId)
        .putEnum("format", adParams.adFormat)
        .putEnum("mediation", adParams.mediationSdk)
        .putEnum("network", adParams.adNetworkSdk)
        .putString("creativeId", adParams.creativeId)
        .putString("videoUrl", adParams.videoUrl)
}

/** The SDK's presence in this session, sent when the block list was missing at start or PIMP logging is on. */
class PimpEvent : ReportRequest("pimpEndpoint", "v1/sdkpimp") {
    override fun getParser(): JsonBuilder =
        reportBody().putString("prev", SdkPreferences.getInstance().getString("prev_pimp", null))
}
