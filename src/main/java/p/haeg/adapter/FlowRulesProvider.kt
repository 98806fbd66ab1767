/*
 * Defines sources of per-network rules for an ad format and picks one rule map among them by
 * configured priority. FlowRulesResolver reads the global config. In debug, or without A/B testing
 * data, it tries dashboard, developer and publisher rules. With A/B data it also tries the A/B
 * rules, and when default priority is forced it uses a fresh FeaturePriorityInfo. The source with
 * the lowest priority number that returns a non-null map wins.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.FeaturePriorityInfo

interface FlowRulesProvider<T> {

    fun publisherFlowRules(adFormat: AdFormat): Map<AdSdk, T>?

    fun integrationDashboardFlowRules(adFormat: AdFormat): Map<AdSdk, T>?

    fun developerFlowRules(adFormat: AdFormat): Map<AdSdk, T>?

    fun abTestingFlowRules(adFormat: AdFormat): Map<AdSdk, T>?

    fun reset()

    /** The networks the rules may name, per format. */
    val rewardedSdks: List<AdSdk>
    val interstitialSdks: List<AdSdk>
    val defaultSdks: List<AdSdk>

    object FlowRulesResolver {

        fun <T> resolveRules(
            provider: FlowRulesProvider<T>,
            adFormat: AdFormat
        ): Map<AdSdk, T>? {
            return resolveWithPriority(provider, AHConfig.instance.blockListConfig.featurePriorityInfo, adFormat)
        }

        // Lower numbers are asked first, and the stable sort keeps list order on ties. For
        // example, with byCode 2 and byPui 1 the order is dashboard (Int.MIN_VALUE), then
        // publisher, then developer. A source that returns null is skipped, and null is returned
        // if every source does.
        private fun <T> firstNonNullRules(
            provider: FlowRulesProvider<T>,
            adFormat: AdFormat,
            rulesList: List<Pair<Int, (AdFormat) -> Map<AdSdk, T>?>>
        ): Map<AdSdk, T>? {
            return rulesList.sortedWith { a, b -> compareValues(a.first, b.first) }
                .firstNotNullOfOrNull { (_, rules) -> rules(adFormat) }
        }

        private fun <T> resolveDefaultRules(
            provider: FlowRulesProvider<T>,
            info: FeaturePriorityInfo,
            format: AdFormat
        ): Map<AdSdk, T>? {
            // Dashboard rules come first in the list and carry Int.MIN_VALUE, so they are always
            // asked first.
            return firstNonNullRules(
                provider, format, listOf(
                    Pair(Int.MIN_VALUE, provider::integrationDashboardFlowRules),
                    Pair(info.byCode, provider::developerFlowRules),
                    Pair(info.byPui, provider::publisherFlowRules)
                )
            )
        }

        private fun <T> resolveWithPriority(
            provider: FlowRulesProvider<T>,
            info: FeaturePriorityInfo,
            format: AdFormat
        ): Map<AdSdk, T>? {

            // Debug builds skip both the forced-default check and the A/B testing check.
            if (SdkController.isDebug()) {
                return resolveDefaultRules(provider, info, format)
            }

            val config = AHConfig.instance
            if (config.abTestingConfig.useDefaultPriority) {
                return resolveDefaultRules(provider, FeaturePriorityInfo(), format)
            }

            // A/B rules take part only when the data exists and its length() is not zero.
            if (config.abTestingConfig.abTestingData != null && config.abTestingConfig.abTestingData?.length() != 0) {
                return firstNonNullRules(
                    provider, format, listOf(
                        Pair(Int.MIN_VALUE, provider::integrationDashboardFlowRules),
                        Pair(info.byCode, provider::developerFlowRules),
                        Pair(info.byPui, provider::publisherFlowRules),
                        Pair(info.byABTesting, provider::abTestingFlowRules)
                    )
                )
            }

            return resolveDefaultRules(provider, info, format)
        }
    }
}
