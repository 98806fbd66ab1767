/*
 * Copies selected values from a shared enrichment map onto an AdDataTypeSetter, one listed key at
 * a time.
 */
package p.haeg.adapter

import java.util.concurrent.ConcurrentMap
import org.json.JSONObject

object DataEnricher {
    internal fun enrichData(
        param: AdDataTypeSetter,
        dataEnricherKeys: List<DataEnricherKey>,
        enrichedDataMap: ConcurrentMap<DataEnricherKey, Any>,
    ) {
        // Only keys in the list are applied, and a key missing from the map leaves its field
        // unchanged. Keys other than these four are ignored. A value of the wrong type throws
        // ClassCastException.
        dataEnricherKeys.forEach { key ->
            when (key) {
                DataEnricherKey.HTML -> {
                    enrichedDataMap[key]?.let {
                        param.html = it as String
                    }
                }

                DataEnricherKey.TAG -> {
                    enrichedDataMap[key]?.let {
                        param.tag = it as String
                    }
                }

                DataEnricherKey.CONTENT -> {
                    enrichedDataMap[key]?.let {
                        param.content = it as JSONObject
                    }
                }

                DataEnricherKey.CREATIVE_ID -> {
                    enrichedDataMap[key]?.let {
                        param.creativeId = it as String
                    }
                }

                else -> {}
            }
        }
    }
}
