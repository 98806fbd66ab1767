package p.haeg.adapter

import android.content.Context
import com.mibefen.sdk.engine.AdSdk
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds information related to the integration. This data can be converted into a JSON format.
 *
 * @param mediation The mediation SDK used
 * @param launchCount The number of app launches
 * @param date The date of the event
 * @param deviceInfo The information about the device
 * @param appInfo The information about the application
 * @param sections A list of ad sections associated with the integration
 */
internal data class IntegrationDashboardInfo(
    val mediation: AdSdk?,
    val launchCount: Int,
    val date: String,
    val deviceInfo: DeviceInfo2,
    val appInfo: AppInfo2,
    val sections: List<AdSection>
) {

    /**
     * Converts the [IntegrationDashboardInfo] object into a [JSONObject] representation.
     *
     * @param context An optional [Context] used to populate section data
     * @return A [JSONObject] containing the integration information and associated sections
     */
    fun toJson(context: Context?): JSONObject {
        val deviceInfoJson = JSONObject()
            .put("model", deviceInfo.model)
            .put("system_version", deviceInfo.systemVersion)

        val appInfoJson = JSONObject()
            .put("version", appInfo.version)
            .put("build", appInfo.build)

        // Key order follows insertion. JSONObject.put with a null value removes the key instead of
        // storing it.
        return JSONObject().apply {
            put("launch_count", launchCount)
            put("date", date)
            put("device_info", deviceInfoJson)
            put("app_info", appInfoJson)
            // Without a context, neither "alsk" nor "sections" is written. The output then holds
            // only launch_count, date, device_info and app_info.
            context?.let {
                if (mediation == AdSdk.MAX) {
                    // Written only when the mediation is MAX.
                    put("alsk", MaxResponseHelper.getSdkKey())
                }
                // Sections are serialized in list order, each with the same context.
                put("sections", JSONArray().also { sectionsArray ->
                    sections.forEach { section ->
                        sectionsArray.put(section.toJson(it))
                    }
                })
            }
        }
    }

}
