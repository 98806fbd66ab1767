// Stand-in for the Appodeal SDK core's JSON helper: a JSONObject filled by a block.
package com.appodeal.ads.ext

import org.json.JSONObject

fun jsonObject(block: Function1<JSONObject, Unit>): JSONObject = JSONObject().also(block)
