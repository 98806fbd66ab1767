// Stand-in for the Appodeal SDK core's app description in a consent request: a value holder.
package com.appodeal.ads.context

import org.json.JSONObject

data class AppInfo(val key: String, val bundle: String, val version: String, val details: JSONObject)
