package p.haeg.adapter

/** Reads a Yandex rewarded ad's JSON ad response, as [YandexAdListener] reads an interstitial's. */
class AdConfig2Holder(config: AdConfig2?) : YandexAdListener(config) {
    override val trackingType: AdLoadType?
        get() = AdLoadType.REWARDED_AD_JSON
}
