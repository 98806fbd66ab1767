/*
 * A callback request that POSTs the request body to an exclude-impressions endpoint and forwards
 * the outcome to the current callback. It has no ad class and no callback function, and it always
 * reports not ready, so all of its work is in the loader that createLoader builds.
 */
package p.haeg.adapter

class ExcludeImpressionsRequest(
    params: RequestParams,
    clazz: Class<Any>?,
    callback: ResponseCallback<Any>?
): CallbackAdRequest<Any>(params, clazz, callback) {

    override fun getCallbackFunction(): ((Any?) -> Unit)? = null

    override fun getAdClass(): Class<Any>? = null

    override fun isReady(): Boolean = false

    /**
     * Builds a POST request to the configured exclude-impressions endpoint
     */
    override fun createLoader(): RequestBuilder<Any> {
        // The URL is "https:" followed by the apiUrl and excludeImpsEndpoint strings from the
        // block list config, each with its own default. The apiUrl value therefore has to begin
        // with "//".
        return RequestBuilder(
            HttpMethod.POST,
            "https:" + SdkConfig.blockListHolder.getString("apiUrl", "//gw.service.example/api/") +
                    SdkConfig.blockListHolder.getString("excludeImpsEndpoint", "v1/sdkexclude"),
            params.getRequestBody(),
            object: ResponseListener<Any> {
                override fun onFailure(url: String?, code: Int, message: String?) {
                    // On failure the callback gets the code and message joined into one text, and
                    // no parsed response.
                    currentCallback?.onResponse(
                        ResponseStatus.FAILURE,"\nError Code: $code, message: $message",null
                    )
                }

                override fun onSuccess(rawResponse: String, url: String, response: Any?) {
                    currentCallback?.onResponse(ResponseStatus.SUCCESS,rawResponse,response)
                }
            }
        )
    }

}
