/*
 * Watches the list of finished feature names. Once the list's size reaches the number of
 * registered features, it cancels its own scope, posts ON_ALL_FEATURES_DONE to the event bus and
 * cancels the manager's collection job.
 */
package p.haeg.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class FeatureListCollector(
    private val featureManager: FeatureManager,
    private val scope: CoroutineScope,
) : FlowCollector<List<String?>> {

    // Once every feature has reported finishing, stops collecting and notifies the event bus
    suspend fun checkAllFeaturesDone(value: List<String?>) {
        // With no feature list, as after release, nothing is checked.
        val featureSize = featureManager.featureList?.size ?: return
        val featureListSize = value.size
        // Compares counts only, so a name reported twice counts twice; e.g. 3 entries against 3
        // features ends collection.
        if (featureListSize >= featureSize) {
            scope.cancel()

            featureManager.featuresParams?.eventBus?.post(
                AdEventType.ON_ALL_FEATURES_DONE,
                true,
            )
            featureManager.cancelCollection()
        }
    }

    override suspend fun emit(value: List<String?>) {
        checkAllFeaturesDone(value)
    }
}
