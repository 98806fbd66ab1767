package p.haeg.adapter

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** One section of the integration dashboard: its title, its rows and the tab it belongs to. */
data class SectionItem(
    val title: TextSource,
    val items: List<InfoItem>,
    val sectionType: SectionType,
) {
    fun toJson(context: Context): JSONObject = JSONObject()
        .put("title", title.resolve(context))
        .put("type", sectionType.name.lowercase())
        .put("items", JSONArray(items.map { it.toJson(context) }))
}

/** The dashboard's tabs. */
enum class SectionType {
    GENERAL_INFO,
    MEDIATIONS,
    AD_NETWORKS,
    FEATURES
}

/** A dashboard section under the name its view and report use. */
typealias AdSection = SectionItem
