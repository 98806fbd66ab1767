/*
 * A JsonBuilder over a given or fresh empty JSON object, with both builder flags set to true.
 */
package p.haeg.adapter

import org.json.JSONObject

class JsonNetworkConfig(json: JSONObject = JSONObject()) : JsonBuilder(json, true, true) {
}
