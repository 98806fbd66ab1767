/*
 * Reads precision strings from mediator data and tests them against the PRECISE code 3.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk

/**
 * Utility for extracting precision values from mediator data.
 */
internal object MediatorPrecisionUtils {
    enum class PrecisionType(val value: Int) {
        UNKNOWN(0),
        ESTIMATED(1),
        PUBLISHER_PROVIDED(2),
        PRECISE(3);

        companion object {
            fun isPrecise(precisionString: String?): Boolean {
                // Parses the string as an integer, so "3" gives true while "2", "abc" and null
                // give false.
                return precisionString?.toIntOrNull() == PRECISE.value
            }

            /** The same test under the name the revenue trackers use. */
            fun matches(precisionString: String?): Boolean = isPrecise(precisionString)
        }
    }

    @JvmStatic
    fun extractPrecision(
        mediationSdk: AdSdk,
        mediatorExtraData: MediatorExtraData?
    ): String? {
        // Only MAX yields a value. For example, "3" is returned, while "0", blank or null become
        // null so callers treat them as absent.
        return when (mediationSdk) {
            AdSdk.MAX -> {
                val precision = mediatorExtraData?.precision
                if (!precision.isNullOrBlank() && precision != "0") {
                    precision
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
