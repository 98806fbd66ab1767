/*
 * Builds and owns one ad's set of feature flows, choosing them from FeaturesParams, and tracks
 * when they have all finished. Each flow is created with a finish callback that appends its class
 * name to a state flow. A FeatureListCollector launched on the shared scope watches that list and
 * stops collection once it covers every feature. The init order matters: flows are added, then
 * wired to the event bus in startMonitoring, then collection starts. release unregisters and stops
 * each flow and drops the params; after that, lookups find nothing.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.abnormalads.AbNormalAdFlow
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdAdFlow
import com.mibefen.sdk.engine.features.ltv.LtvAdFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FeatureManager(
    featuresParams: FeaturesParams?
) {
    var featuresParams: FeaturesParams? = featuresParams
        private set
    /**
     * Nullable so that release can mark the manager as torn down; FeatureListCollector reads its
     * size as the total to wait for.
     */
    internal var featureList: MutableList<AdAction>? = mutableListOf()
    private var collectJob: Job? = null
    /**
     * One entry per finish report; its size, not its contents, is compared against featureList.
     */
    private val featureNames = MutableStateFlow<List<String?>>(mutableListOf())

    init {
        addAbNormalFlow()
        addLtvFlow()
        addSecondaryFlow()
        addFormatFlow()
        addClickThresholdFlow()
        addTrackingFlow()
        // Must follow the add calls: only flows already in featureList get their events data
        // filled and collected by the bus.
        startMonitoring()
        // A StateFlow hands its current value to a new collector, so finishes reported before this
        // launch are still counted.
        startFinishCollection()
    }

    fun getFirstAdFlow(): BaseTimeLimit? {
        // Returns the first feature that is a BaseTimeLimit, or null when none was added or after
        // release.
        return featureList?.filterIsInstance<BaseTimeLimit>()?.getOrNull(0)
    }

    fun getFirstSecondaryFlow(): PlayerMuterEventsWrapper? {
        return featureList?.filterIsInstance<PlayerMuterEventsWrapper>()?.getOrNull(0)
    }

    fun hasAdFlow(): Boolean {
        return getFirstAdFlow() != null
    }

    fun release() {
        cancelCollection()
        featureList?.forEach { feature ->
            featuresParams?.eventBus?.unregisterAll(feature.eventsData)
            feature.eventsData.clear()
            feature.stop()
        }
        featureList?.clear()
        // Null marks the manager as released for lookups and for the collector's size check.
        featureList = null
        featuresParams?.destroy()
        featuresParams = null
    }

    private fun addAbNormalFlow() {
        val params = featuresParams ?: return
        AbNormalAdFlow(params.presentationAdFormat, params.mediationSdk, params.adSdk)
            .create {
                removeFeature(AbNormalAdFlow::class.simpleName)
            }?.let { featureList?.add(it) }
    }

    private fun addClickThresholdFlow() {
        val params = featuresParams ?: return
        ClickThresholdAdFlow(
            params.eventBus,
            params.coroutineScope,
            params.mediationSdk,
            params.adSdk,
            params.presentationAdFormat,
            params.displayActivityClassNameList,
            params.getForegroundClosableObject,
        )
            .create {
                removeFeature(ClickThresholdAdFlow::class.simpleName)
            }?.let { featureList?.add(it) }
    }

    private fun startMonitoring() {
        featureList?.forEach { feature ->
            feature.fillEventsData()
            feature.monitorFilters()
            featuresParams?.eventBus?.collectAll(feature.eventsData)
        }
    }

    private fun addTrackingFlow() {
        val params = featuresParams ?: return
        AdTrackingFlow(
            params.coroutineScope,
            params.presentationAdFormat
        ).create {
            removeFeature(AdTrackingFlow::class.simpleName)
        }?.let { featureList?.add(it) }
    }

    private fun addFormatFlow() {
        val params = featuresParams ?: return
        // Only interstitial and rewarded formats get a time-limit flow; any other format yields
        // null, and nothing is added.
        when (params.presentationAdFormat) {
            AdFormat.INTERSTITIAL -> {
                InterstitialTimeLimit(
                    params.eventBus,
                    params.coroutineScope,
                    params.mediationSdk,
                    params.adSdk,
                    params.displayActivityClassNameList,
                    params.getForegroundClosableObject,
                )
            }

            AdFormat.REWARDED -> RewardedAdTimeLimit(
                params.eventBus,
                params.coroutineScope,
                params.mediationSdk,
                params.adSdk,
                params.displayActivityClassNameList,
                params.adUnitId,
                params.getForegroundClosableObject,
            )

            else -> null
        }
            ?.create {
                // Reported under the base class name, whichever subclass was built.
                removeFeature(BaseTimeLimit::class.simpleName)
            }
            ?.let { featureList?.add(it) }
    }

    private fun addLtvFlow() {
        // Unlike the other flows, this one is created even when featuresParams is null, with a
        // null format.
        LtvAdFlow(featuresParams?.presentationAdFormat)
            .create {
                removeFeature(LtvAdFlow::class.simpleName)
            }?.let { featureList?.add(it) }
    }

    private fun addSecondaryFlow() {
        val params = featuresParams ?: return
        PlayerMuterEventsWrapper(
            params.coroutineScope,
            params.eventBus,
            params.playerMuter,
        ).create {
            removeFeature(PlayerMuterEventsWrapper::class.simpleName)
        }
            ?.let { featureList?.add(it) }
    }

    /**
     * Both this and stopFirstAdFlow do nothing and return null when no matching flow exists.
     */
    fun stopSecondaryFlow() = getFirstSecondaryFlow()?.stop()

    fun stopFirstAdFlow() = getFirstAdFlow()?.stopTimeLimit()

    private fun startFinishCollection() {
        // The collector gets this coroutine's own scope, so its cancel ends only this job, not the
        // shared scope.
        collectJob = ScopeProvider.sharedScope.launch {
            featureNames.collect(FeatureListCollector(this@FeatureManager, this))
        }
    }

    // Records a finished feature by its class name
    private fun removeFeature(name: String?) {
        // Assigning a new list, rather than mutating the old one, is what makes the StateFlow
        // emit; a null name is still appended and counted.
        featureNames.value = featureNames.value + name
    }

    internal fun cancelCollection() {
        collectJob?.cancel()
        collectJob = null
    }
}
