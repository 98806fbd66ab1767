/*
 * Models info entries as a sealed set of items, each of which serializes itself to a JSONObject.
 * Most items use title and value keys, and several build that shape by delegating to
 * LabelValueItem, which resolves TextSource values against the Context. AdNetworkItem writes its
 * own keys instead. SwitchItem also carries callbacks that read and change its state.
 */
package p.haeg.adapter

import android.content.Context

import com.mibefen.sdk.R
import com.mibefen.sdk.configuration.model.AdapterStatus
import com.mibefen.sdk.engine.adformat.AdFormat

import org.json.JSONArray
import org.json.JSONObject

sealed class InfoItem {
    /**
     * Every subclass below overrides this, so the empty object is only a default.
     */
    open fun toJson(context: Context): JSONObject = JSONObject()

    // Informational item showing a label with a value (read-only)
    data class LabelValueItem(
        val label: TextSource,
        val value: TextSource
    ) : InfoItem() {
        override fun toJson(context: Context): JSONObject {
            val json = JSONObject()
            json.put("title", label.resolve(context))
            json.put("value", value.resolve(context))
            return json
        }
    }

    // Informational item for adFormat settings header
    data class AdFormatHeader(
        val adFormat: AdFormat
    ) : InfoItem() {
        override fun toJson(context: Context): JSONObject {
            val json = JSONObject()
            json.put("title", adFormat.toString())
            json.put("value", "")
            return json
        }
    }

    // Informational item that displays status
    data class AdFormatItem(
        val adFormatStatus: IntegrationStatus
    ) : InfoItem() {
        override fun toJson(context: Context): JSONObject {
            // The order is crossed: statusText becomes the title and label becomes the value.
            return LabelValueItem(adFormatStatus.statusText, adFormatStatus.label)
                .toJson(context)
        }
    }

    // Informational item showing the List of Ad Unit IDs
    data class AdUnitIdsItem(
        val unitIDs: List<String>
    ) : InfoItem() {
        override fun toJson(context: Context): JSONObject {
            val json = JSONObject()
            json.put("title", "Monitored Ad Unit IDs")
            val array = JSONArray()
            // Ids keep their list order; an empty list gives an empty array, not the no-data
            // string that toText returns.
            unitIDs.forEach { array.put(it) }
            json.put("value", array)
            return json
        }

        fun toText(context: Context): String {

            if (unitIDs.isEmpty())
                return context.getString(R.string.ah_ad_unit_no_data)

            // Ids are separated by a blank line, so [a, b] gives "a\n\nb".
            return unitIDs.joinToString("\n\n")
        }
    }

    // Informational item showing Ad Network name and status
    data class AdNetworkItem(
        val name: String,
        val sdkVersion: String,
        val supportedVersionRange: String,
        val interstitialTimeLimit: String?,
        val rewardedTimeLimit: String?,
        val status: AdapterStatus
    ) : InfoItem() {
        override fun toJson(context: Context): JSONObject {
            val json = JSONObject()
            json.put("name", name)
            json.put("type", "network_info")
            json.put("version", sdkVersion)
            json.put("supported_versions", supportedVersionRange)
            json.put("status", status.statusText(context))
            // The time limits are passed to the string resources as format arguments even when
            // they are null.
            json.put("rewardedTimeLimit", context.getString(R.string.ah_rewarded_time_limit_arg, rewardedTimeLimit))
            json.put("interstitialTimeLimit", context.getString(R.string.ah_interstitial_time_limit_arg, interstitialTimeLimit))
            return json
        }
    }

    // Interactive toggle switch
    data class SwitchItem(
        val title: TextSource,
        val description: TextSource,
        val isChecked: () -> Boolean,
        val onCheckedChange: (Boolean) -> Unit
    ) : InfoItem() {
        override fun toJson(context: Context): JSONObject {
            // isChecked is called on each serialization, so the JSON shows the state at that
            // moment, mapped through IntegrationState.of.
            return LabelValueItem(title, IntegrationState.of(isChecked()).value)
                .toJson(context)
        }
    }
}
