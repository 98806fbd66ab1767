package p.haeg.adapter

import org.json.JSONObject

/** Ad Manager's banner config: the section "banner" of its SDK config. */
class GamBannerConfig(obj: JSONObject?) : AdFormatConfig(obj, "banner")
