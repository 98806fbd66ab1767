/*
 * Records SDK failure reports in local storage and uploads them in one batch. reportFailure and
 * reportVersionMismatch gather version and SDK state into a UANData record and store it through a
 * coroutine on the shared scope. sendUan later reads every stored record, sends them, and deletes
 * them only after a successful send, so a failed upload is retried on the next call.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.uan.UANData
import com.mibefen.sdk.engine.features.uan.UANDataHandler
import com.mibefen.sdk.engine.features.uan.UANFailureReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object UanManager {

    /**
     * Fire-and-forget: the Job is returned at once, and the record is written after this returns.
     */
    fun addUan(uanData: UANData) = ScopeProvider.sharedScope.launch {
        UANDataHandler.createOrUpdateUAN(uanData)
    }

    fun reportFailure(
        failureReason: UANFailureReason,
        description: String = "",
        adFormat: Int = -1,
        mediation: Int = -1,
        adNetwork: Int = -1,
        ahSDKSupportRange: String = ""
    ) {
        // A value of -1 means not given: no enum is resolved, so the version strings below end up
        // empty, while the raw -1 is still stored in the record.
        val adNetworkEnum = if (adNetwork != -1) AdSdk.valueFrom(adNetwork) else null
        val mediationEnum = if (mediation != -1) AdSdk.valueFrom(mediation) else null

        val adNetworkAdapter = adNetworkEnum?.let { AdNetworkRegistry.instance.adNetworks[it] }
        val mediationAdapter = mediationEnum?.let { AdNetworkRegistry.instance.adNetworks[it] }

        val adNetworkVersion = adNetworkAdapter?.resolvedSdkVersion ?: ""
        val mediationVersion = mediationAdapter?.resolvedSdkVersion ?: ""

        // An explicit support range wins; otherwise the ad network adapter's adVersion is used, or
        // an empty string when there is no adapter.
        val ahSdkVersion = ahSDKSupportRange.ifEmpty {
            adNetworkAdapter?.adVersion ?: ""
        }

        addUan(
            UANData(
                eventType = failureReason,
                description = description,
                mediationSdk = mediation,
                mediationSdkVersion = mediationVersion,
                adNetworkSdk = adNetwork,
                adNetworkSdkVersion = adNetworkVersion,
                ahSdkVersion = ahSdkVersion,
                mediationContainsBlocklist = SdkController.blockListExists,
                isInitialized = SdkController.getInitState() == InitState.InitializationSucceeded,
                configDownloaded = SdkController.getAdConfiguration() != null,
                adFormat = adFormat,
                adTypeFromMediation = adFormat,
            )
        )
    }

    /**
     * Reports version mismatch between ahSdkVersion and adNetwork.
     */
    fun reportVersionMismatch(adNetwork: AdSdk, adFormat: AdFormat) {
        // The adapter's adVersion is passed as the range, so if it is empty reportFailure falls
        // back to that same adVersion and stores empty; mediation stays -1.
        val adNetworkAdapter = AdNetworkRegistry.instance.adNetworks[adNetwork]
        val ahSdkVersion = adNetworkAdapter?.adVersion ?: ""
        val resolvedSdkVersion = adNetworkAdapter?.resolvedSdkVersion ?: ""

        reportFailure(
            failureReason = UANFailureReason.VERSION_MISMATCH,
            description = UANFailureReason.VERSION_MISMATCH.getDescription(adNetwork.displayName, resolvedSdkVersion, ahSdkVersion),
            adFormat = adFormat.id,
            adNetwork = adNetwork.id,
            ahSDKSupportRange = ahSdkVersion
        )
    }


    fun sendUan() = ScopeProvider.sharedScope.launch {
        val uanEvents = UANDataHandler.fetchAllUANEvents()

        // With nothing pending, the current session id is stored under that key and no request is
        // made.
        if (uanEvents.isEmpty()) {
            SdkPreferences.getInstance().putString("prev_pimp", GlobalParamsConfig.sessionUuid.toString())
            return@launch
        }

        UanBatchSender.send(UanBatch(reports = uanEvents)) { result, apiResult, additionalData ->
            onSendComplete(
                this@launch,
                uanEvents,
                result,
                apiResult ?: "",
                additionalData
            )
        }
    }

    private fun onSendComplete(
        scope: CoroutineScope,
        uanEvents: List<UANData>,
        result: SendResult,
        errorDescription: String,
        additionalData: Any?
    ) {
        // Only the events fetched for this batch are removed, so events added during the send stay
        // stored; a failed send leaves all of them for the next sendUan.
        if(result == SendResult.SUCCESS) {
            scope.launch {
                UANDataHandler.removeUANEvents(uanEvents)
            }
        }

    }

}
