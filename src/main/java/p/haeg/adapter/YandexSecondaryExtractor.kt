package p.haeg.adapter

/** The banner's WebView reader for the ad object the params hold (the loader's rewarded path). */
class YandexSecondaryExtractor(config: YandexBannerConfig?) : YandexPrimaryExtractor(config)
