/*
 * Builds the data for a four-tab integration dashboard and exposes each tab as a read-only
 * StateFlow of SectionItem lists. initialize starts the four setup methods in the shared scope.
 * Each setup method returns early if its flow already holds sections. Otherwise it builds them
 * from global SDK state and publishes them with a compareAndSet retry loop. The format switches
 * write settings, then clear and rebuild the general info and ad network tabs, and
 * reportDashboardInfo logs a JSON snapshot of whatever the four flows hold at that moment.
 */
package p.haeg.adapter

import android.os.Build
import com.mibefen.sdk.R
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.unity.mediation.AHUnityMediators
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import p.haeg.adapter.InfoItem.*

internal class DashboardViewModel : ViewModel() {

    // Read when the mediation tab is built and when a report is made. An adSdk set after the
    // mediation tab has been published does not change that tab's title, because nothing here
    // clears mediationsFlow.
    private var adSdk: AdSdk? = null

    fun initialize() {
        // The four deferreds each hold the Job returned by a setup call, and each of those jobs
        // runs in ScopeProvider.sharedScope rather than as a child of this coroutine.
        initializeJob = ScopeProvider.sharedScope.launch {
            val jobs = listOf(
                async { setupGeneralInfoTab() },
                async { setupMediationStatusTab() },
                async { setupAdNetworkTab() },
                async { setupFeaturesTestTab() }
            )
            jobs.awaitAll()
            // Incremented once per initialize call, after all four deferreds have been awaited;
            // reportDashboardInfo reads this counter.
            SdkController.launchCount++
        }
    }

    private var initializeJob: Job? = null

    // Each tab keeps a private mutable flow for writes and exposes a read-only view of it; an
    // empty list means the tab is not built yet, and the setup methods rely on that.
    private val generalInfoFlow: MutableStateFlow<List<SectionItem>> = MutableStateFlow(emptyList())
    val generalInfoStateFlow: StateFlow<List<SectionItem>> = generalInfoFlow.asStateFlow()

    private val mediationsFlow: MutableStateFlow<List<SectionItem>> = MutableStateFlow(emptyList())
    val mediationsStateFlow: StateFlow<List<SectionItem>> = mediationsFlow.asStateFlow()

    private val adNetworksFlow: MutableStateFlow<List<SectionItem>> = MutableStateFlow(emptyList())
    val adNetworksStateFlow: StateFlow<List<SectionItem>> = adNetworksFlow.asStateFlow()

    private val featuresFlow: MutableStateFlow<List<SectionItem>> = MutableStateFlow(emptyList())
    val featuresStateFlow: StateFlow<List<SectionItem>> = featuresFlow.asStateFlow()

    fun setAdSdk(adSdk: AdSdk?) {
        this.adSdk = adSdk
    }

    private fun sdkInfoTab(): SectionItem {
        // The first three rows are always present; the plugin version row is appended only when
        // one is found.
        val items = listOf(
            LabelValueItem(
                TextSource.StringResource(R.string.ah_sdk_version),
                TextSource.DynamicString("2.35.0")
            ),
            LabelValueItem(
                TextSource.StringResource(R.string.ah_blocklist_version),
                TextSource.DynamicString(AHConfig.blockListHolder.getLong("bdTs").toString())
            ),
            LabelValueItem(
                TextSource.StringResource(R.string.ah_config_version),
                TextSource.DynamicString(AHConfig.sdkHolder.getString("config_js", ""))
            )
        ).toMutableList()

        // Null when the optional plugin class is absent, and a blank result is treated the same
        // way, so the row is left out.
        val unityVersion = getUnityVersion()
        if (!unityVersion.isNullOrBlank()) {
            items.add(
                LabelValueItem(
                    TextSource.StringResource(R.string.unity_plugin_version),
                    TextSource.DynamicString(unityVersion)
                )
            )
        }


        return SectionItem(
            TextSource.StringResource(R.string.ah_mibefen_info),
            items,
            sectionType = SectionType.GENERAL_INFO
        )
    }

    private fun appInfoTab(): SectionItem {
        val items = listOf(
            LabelValueItem(
                TextSource.StringResource(R.string.ah_bundle_id),
                TextSource.DynamicString(AppInfo.bundleId.orEmpty())
            ),
            LabelValueItem(
                TextSource.StringResource(R.string.ah_app_version),
                TextSource.DynamicString(AppInfo.version.orEmpty())
            )
        )
        return SectionItem(
            TextSource.StringResource(R.string.ah_app_info),
            items,
            sectionType = SectionType.GENERAL_INFO
        )
    }

    private fun generalInfoTab(): SectionItem {
        // The other rows each reduce a switch state or setting to an IntegrationState and take its
        // display value.
        val initStatus = AdUnitRegistry.config.toString()
        val muteAutoPlaySound = IntegrationState.of(FeatureFlags.isPlayerMuterEnabled()).value

        // A time limit row shows either its switch state or the configured number of seconds
        val interstitialTimeLimit = when {
            // A disabled limit shows Disabled and a forced one shows Enabled. Otherwise the first
            // configured value is shown, for example 1 becomes "1 second" and 5 becomes "5
            // seconds". A null or empty map makes the whole expression null.
            !SdkController.timeLimitSettings.isInterstitialTimeLimitEnabled() -> IntegrationState.Disabled
            SdkController.timeLimitSettings.isInterstitialTimeLimitForced() -> IntegrationState.Enabled
            else -> SdkController.timeLimitSettings.adFilterConfig?.values?.firstOrNull()?.let { seconds ->
                IntegrationState.Other("$seconds ${if (seconds < 2) "second" else "seconds"}")
            }
        }?.value

        // Same selection as the interstitial row, but it reads timeLimits and the rewarded switch
        // state instead of adFilterConfig.
        val rewardedTimeLimit = when {
            !SdkController.timeLimitSettings.isRewardedTimeLimitEnabled() -> IntegrationState.Disabled
            SdkController.timeLimitSettings.isRewardedTimeLimitForced() -> IntegrationState.Enabled
            else -> SdkController.timeLimitSettings.timeLimits?.values?.firstOrNull()?.let { seconds ->
                IntegrationState.Other("$seconds ${if (seconds < 2) "second" else "seconds"}")
            }
        }?.value

        val debugEnabled = IntegrationState.of(SdkController.isDebugEnabled()).value

        val items = mutableListOf(
            LabelValueItem(
                TextSource.StringResource(R.string.ah_initialization_state),
                TextSource.DynamicString(initStatus)
            ),
            LabelValueItem(TextSource.StringResource(R.string.ah_mute_auto_play_sound), muteAutoPlaySound),
        )
        // A time limit row is added only when its value is non-null and hasText() holds, so the
        // section has three or four rows in between the fixed ones.
        if (interstitialTimeLimit != null && interstitialTimeLimit.hasText()) {
            items.add(
                LabelValueItem(
                    TextSource.StringResource(R.string.ah_interstitial_time_limit),
                    interstitialTimeLimit
                )
            )
        }
        if (rewardedTimeLimit != null && rewardedTimeLimit.hasText()) {
            items.add(
                LabelValueItem(
                    TextSource.StringResource(R.string.ah_rewarded_time_limit),
                    rewardedTimeLimit
                )
            )
        }
        items.add(
            LabelValueItem(
                TextSource.StringResource(R.string.ah_debug_enabled),
                debugEnabled
            )
        )

        return SectionItem(
            TextSource.StringResource(R.string.ah_sdk_initialization_status),
            items,
            sectionType = SectionType.GENERAL_INFO
        )
    }

    private fun mediationsTab(): SectionItem {
        // Falls back to an empty title when no adSdk has been set.
        val title = TextSource.DynamicString(adSdk?.displayName ?: "")

        // Each format contributes a header, an init status, an impression status and its ad unit
        // ids. Only interstitial and rewarded add a time limit status. The flattened list
        // therefore has 4 + 5 + 5 + 4 = 18 items.
        val formatsItems = listOf(
            AdFormat.BANNER,
            AdFormat.INTERSTITIAL,
            AdFormat.REWARDED,
            AdFormat.NATIVE
        ).map { format ->
            buildList<InfoItem> {
                add(AdFormatHeader(format))

                // A format absent from the registry maps shows the matching WAITING_* placeholder
                // instead of a recorded status.
                val init = AdUnitRegistry.cachedAds[format]
                    ?: IntegrationStatus.WAITING_INIT

                val impression = AdUnitRegistry.pendingAds[format]
                    ?: IntegrationStatus.WAITING_IMPRESSION

                add(AdFormatItem(init))
                add(AdFormatItem(impression))

                if (format == AdFormat.INTERSTITIAL || format == AdFormat.REWARDED) {
                    val timeLimit = AdUnitRegistry.loadedAds[format]
                        ?: IntegrationStatus.WAITING_TIME_LIMIT
                    add(AdFormatItem(timeLimit))
                }

                // A format with no registered ids still gets an AdUnitIdsItem, holding an empty
                // list.
                val ids = AdUnitRegistry.adUnitIds[format].orEmpty()
                add(AdUnitIdsItem(ids.toList()))
            }
        }.flatten()

        return SectionItem(
            title,
            formatsItems,
            sectionType = SectionType.MEDIATIONS
        )
    }


    private fun getConfigurationSummary(): AppInfo2 {
        return AppInfo2(AppInfo.version, AppInfo.build?.toString())
    }

    private fun getDeviceInfo(): DeviceInfo2 {
        // Manufacturer and model are joined with a single space.
        return DeviceInfo2(
            model = "${Build.MANUFACTURER} ${Build.MODEL}",
            systemVersion = Build.VERSION.RELEASE,
        )
    }

    private fun getCurrentDate(): String {
        val now = Date()
        // A new formatter is made per call, and the pattern ends with the numeric zone offset. The
        // default locale may change how digits are written.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
        return format.format(now)
    }

    fun reportDashboardInfo() {
        // Sections are read from the flows as they stand, so a tab that is not built yet
        // contributes nothing to the flattened list.
        val report = IntegrationDashboardInfo(
            mediation = adSdk,
            launchCount = SdkController.launchCount,
            date = getCurrentDate(),
            deviceInfo = getDeviceInfo(),
            appInfo = getConfigurationSummary(),
            sections = listOf(
                generalInfoFlow.value,
                mediationsFlow.value,
                adNetworksFlow.value,
                featuresFlow.value
            ).flatten()
        )

        AdLogger.log(
            LogEventType.INTEGRATION_DASHBOARD_INFO,
            report.toJson(MibeFen.getContext())
                .toString()
        )
    }

    fun setupAdNetworkTab(): Job {
        return ScopeProvider.sharedScope.launch {
            // Returns without rebuilding if the tab is already built; the format switches clear
            // this flow first so that the call rebuilds it.
            if (!adNetworksFlow.value.isNullOrEmpty()) return@launch
            while (true) {
                val currentAdNetworks = adNetworksFlow.value

                // One row per registered network, sorted by display name. Each network's time
                // limits are looked up by network type in the same two maps the general info tab
                // uses, and a missing entry gives null.
                val adNetworks = AdNetworkRegistry.adNetworks.map { (networkType, instance) ->
                    AdNetworkItem(
                        name = networkType.displayName,
                        supportedVersionRange = instance.adVersion,
                        sdkVersion = instance.sdkVersion,
                        interstitialTimeLimit = SdkController.timeLimitSettings.adFilterConfig?.get(networkType)?.toString(),
                        rewardedTimeLimit = SdkController.timeLimitSettings.timeLimits?.get(networkType)?.toString(),
                        status = instance.adapterStatus,
                    )
                }.sortedBy { it.name }

                val updatedAdNetworks = listOf(
                    SectionItem(
                        TextSource.StringResource(R.string.ah_ad_networks),
                        adNetworks,
                        SectionType.AD_NETWORKS
                    )
                )
                // compareAndSet succeeds only if the flow still equals the value read at the top
                // of this pass. If another writer changed it meanwhile, the list is rebuilt from
                // fresh state and tried again.
                if (adNetworksFlow.compareAndSet(currentAdNetworks, updatedAdNetworks)) break
            }
        }
    }

    fun setupFeaturesTestTab(): Job {
        return ScopeProvider.sharedScope.launch {
            if (!featuresFlow.value.isNullOrEmpty()) return@launch
            while (true) {
                val currentFeatures = featuresFlow.value

                val items: List<InfoItem> = listOf(
                    SwitchItem(
                        title = TextSource.StringResource(R.string.ah_block_all),
                        description = TextSource.StringResource(R.string.ah_block_all_desc),
                        isChecked = { SdkController.isResourcesReloadPending() },
                        onCheckedChange = { new ->
                            SdkController.setBlockAll(new)
                            if (new) SdkController.setReportAll(false)
                        }
                    ),
                    SwitchItem(
                        title = TextSource.StringResource(R.string.ah_report_all),
                        description = TextSource.StringResource(R.string.ah_report_all_desc),
                        isChecked = { SdkController.isSdkFlag() },
                        onCheckedChange = { new ->
                            SdkController.setReportAll(new)
                            if (new) SdkController.setBlockAll(false)
                        }
                    ),
                    SwitchItem(
                        title = TextSource.StringResource(R.string.ah_dashboard_tli),
                        description = TextSource.StringResource(R.string.ah_dashboard_tli_desc),
                        isChecked = { SdkController.isFormatEnabled(AdFormat.INTERSTITIAL) },
                        onCheckedChange = { value ->
                            SdkController.setFormatEnabled(AdFormat.INTERSTITIAL, value)
                            generalInfoFlow.value = emptyList()
                            adNetworksFlow.value = emptyList()
                            setupGeneralInfoTab()
                            setupAdNetworkTab()
                        }
                    ),
                    SwitchItem(
                        title = TextSource.StringResource(R.string.ah_dashboard_tlr),
                        description = TextSource.StringResource(R.string.ah_dashboard_tlr_desc),
                        isChecked = { SdkController.isFormatEnabled(AdFormat.REWARDED) },
                        onCheckedChange = { value ->
                            SdkController.setFormatEnabled(AdFormat.REWARDED, value)
                            generalInfoFlow.value = emptyList()
                            adNetworksFlow.value = emptyList()
                            setupGeneralInfoTab()
                            setupAdNetworkTab()
                        }
                    )
                )


                // The features section has an empty title and holds only the four switches. Each
                // switch reads its state through a lambda, so it reflects the current setting
                // rather than the value at build time.
                val updatedFeatures: List<SectionItem> = listOf(
                    SectionItem(
                        title = TextSource.DynamicString(""),
                        items = items,
                        sectionType = SectionType.FEATURES
                    )
                )
                if (featuresFlow.compareAndSet(currentFeatures, updatedFeatures)) break
            }
        }
    }

    fun setupGeneralInfoTab(): Job {
        return ScopeProvider.sharedScope.launch {
            if (!generalInfoFlow.value.isNullOrEmpty()) return@launch
            while (true) {
                val currentItems = generalInfoFlow.value

                // The three sections are built concurrently, but awaitAll keeps them in app, SDK
                // and status order.
                val updatedItems: List<SectionItem> = listOf(
                    async { appInfoTab() },
                    async { sdkInfoTab() },
                    async { generalInfoTab() },
                ).awaitAll()

                if (generalInfoFlow.compareAndSet(currentItems, updatedItems)) break
            }
        }
    }

    fun setupMediationStatusTab(): Job {
        return ScopeProvider.sharedScope.launch {
            if (!mediationsFlow.value.isNullOrEmpty()) return@launch
            while (true) {
                val currentItems = mediationsFlow.value

                val mediationTab = mediationsTab()
                // Publishes a one-element list, so the mediation tab always holds a single section
                // once built.
                if (mediationsFlow.compareAndSet(currentItems, listOf(mediationTab))) break
            }
        }
    }

    fun getUnityVersion(): String? {
        // The Unity plugin is optional, so it is only called when its class is present.
        return when {
            // Returns null when the class is missing, and sdkInfoTab then leaves out the plugin
            // version row.
            ClassChecker.classExists("com.mibefen.unity.mediation.AHUnityMediators") -> {
                AHUnityMediators.getUnityVersion()
            }
            else -> null
        }
    }

}
