/*
 * Builds a POST request that sends the app key to a filtered-advertiser config endpoint and passes
 * the raw response, or an error text, to the current callback. The request never reports ready,
 * has no ad class, and its callback function returns the response unchanged.
 */
package p.haeg.adapter

class AdvFilterConfigRequest(
    params: RequestParams,
    clazz: Class<Any>?,
    callback: ResponseCallback<Any>?,
) : CallbackAdRequest<Any>(params, clazz, callback) {

    override fun isReady() = false

    override fun getCallbackFunction(): ((String) -> String)? = { it }

    override fun getAdClass(): Class<Any>? = null

    override fun createLoader(): RequestBuilder<Any> {
        val config = AHConfig.instance
        // Both parts come from the block-list holder, with defaults; the host default has no
        // scheme, so https: is added when the request is built.
        val endpoint = config.blockListHolder.getString("apiUrl", "//gw.filter-service.example/api/") +
                config.blockListHolder.getString("advFilterEndpoint", "v1/config/filtered-advertisers")
        val postData = JsonBuilder().putString("key", AppInfo.getAppKey())
        return RequestBuilder(HttpMethod.POST, "https:" + endpoint, postData, object : ResponseListener<Any> {
            override fun onSuccess(rawResponse: String, url: String, response: Any?) {
                currentCallback?.onResponse(ResponseStatus.SUCCESS, rawResponse, response)
            }

            override fun onFailure(url: String?, code: Int, message: String?) {
                currentCallback?.onResponse(ResponseStatus.FAILURE, "\nError Code: $code, message: $message", null)
            }
        })
    }
}
