package p.haeg.adapter

/**
 * Names one reflective lookup (an object inside a network's ad object). [ObjectFactory] remembers
 * the field path that a lookup found under its id, so the next ad is read along that path;
 * UNCACHEABLE lookups are searched each time.
 */
enum class ReflectionId {
    ADCOLONY_BANNER_WEBVIEW,
    APPLOVIN_REWARDED_JSON_AUDIO_TRACK,
    BID_MACHINE_AD_OBJECT,
    BID_MACHINE_INTERSTITIAL_WV,
    BID_MACHINE_PROTOBUF_AD,
    BID_MACHINE_PROTOBUF_AD_EXTENSION,
    BIGO_NATIVE_LANDING_PAGE_OBJ,
    CHARTBOOST_BANNER_CRID,
    CHARTBOOST_BANNER_DATA,
    CHARTBOOST_BANNER_DATA_OBJ,
    CHARTBOOST_BANNER_DATA_PARENT,
    D2,
    GAM_BANNER,
    GAM_NATIVE_JSON,
    I2,
    INTERSTITIAL_AD_OBJECT,
    L2,
    LEVELPLAY_INFO,
    MOLOCO_REWARDED_DATA,
    N2,
    PANGLE_JSON_FULL_SCREEN_CREATIVE_ID,
    UNCACHEABLE,
    VUNGLE_BANNER_OBJECT,
    VUNGLE_NATIVE_OBJECT,
    YANDEX_BANNER_WV,
    YANDEX_REWARDED_DATA
}
