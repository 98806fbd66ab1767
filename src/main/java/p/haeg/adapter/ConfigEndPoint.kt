package p.haeg.adapter

import com.mibefen.sdk.engine.MibeFen

/**
 * The request for one config file of the SDK's config server. The server's address is the
 * manifest meta-data "ad_quality_config_url"; without it the endpoint is disabled.
 */
open class ConfigEndPoint<T>(
    private val fileName: String,
    params: RequestParams,
    clazz: Class<T>?,
    callback: ResponseCallback<T>?
) : CallbackAdRequest<T>(params, clazz, callback) {

    override fun isEnabled(): Boolean = !baseUrl().isNullOrEmpty()

    override fun createLoader(): RequestBuilder<T> =
        RequestBuilder(if (params.isPost) HttpMethod.POST else HttpMethod.GET, baseUrl().orEmpty() + fileName, null, getRetryPolicy())

    private fun baseUrl(): String? {
        val context = MibeFen.getContext() ?: return null
        return context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
            .metaData?.getString("ad_quality_config_url")
    }
}

/** The SDK config's request. */
class SdkConfigEndPoint<T>(params: RequestParams, clazz: Class<T>?, callback: ResponseCallback<T>?) :
    ConfigEndPoint<T>("sdk_c.json", params, clazz, callback)

/** The wrapper script's request. */
class WrapperEndPoint<T>(params: RequestParams, clazz: Class<T>?, callback: ResponseCallback<T>?) :
    ConfigEndPoint<T>("wrapper.js", params, clazz, callback)

/** The A/B test config's request. */
class AbTestingEndPoint(params: RequestParams, clazz: Class<Any>?, callback: ResponseCallback<Any>?) :
    ConfigEndPoint<Any>("abt.js", params, clazz, callback)
