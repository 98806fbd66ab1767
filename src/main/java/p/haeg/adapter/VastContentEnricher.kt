package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class VastContentEnricher(coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default) : DataEnricherTask(coroutineDispatcher),
    AdHolder {
    override fun enrichData(params: AdDataTypeSetter, dataEnricherCallback: DataEnricherCallback) {
        enrich(
            param = params,
            dataEnricherCallback = dataEnricherCallback,
            DataEnricherKey.CONTENT to {
                // Order matters: the CDATA payload is decoded before the content processor runs on
                // the JSON.
                enrichVastContent(params.getJsonData()); ContentJsonProcessor.process(params.getJsonData())})
    }

    // Replaces the VAST content with the decoded payload of its CDATA section.
    private fun enrichVastContent(jsonData: JSONObject?): JSONObject? {
        if (jsonData == null) {
            return null
        }
        val html = jsonData.optString("ge_vast_content", "")
        // Only content holding a closing tns:Ad tag is treated as VAST; anything else is returned
        // unchanged.
        if (html.contains("</tns:Ad>")) {
            val magicNumberLength = "<![CDATA[".length
            val headLength = html.indexOf("<![CDATA[")
            val tailIndex = html.indexOf("]]>")
            // Without a CDATA opening marker and a following end marker the content is left as it was.
            if (headLength >= 0 && tailIndex >= headLength + magicNumberLength) {
                val base64 =
                    html.substring(headLength + magicNumberLength, tailIndex)
                val decodedHtml = ContentDecoder.decode(base64)
                return jsonData.put("ge_vast_content", decodedHtml)
            }
        }
        return jsonData
    }
}
