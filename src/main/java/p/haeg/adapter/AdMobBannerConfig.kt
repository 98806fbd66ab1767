package p.haeg.adapter

import org.json.JSONObject

/** AdMob's banner config: the section "banner" of its SDK config. */
class AdMobBannerConfig(obj: JSONObject?) : AdFormatConfig(obj, "banner")
