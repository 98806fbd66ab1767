/*
 * Base for ad requests that routes network responses into a ResponseCallback and logs config-fetch
 * failures with app and engine state. The callback setter copies each value into the inherited
 * responseCallback, which baseCallback reads back. Listeners from createResponseListener read
 * baseCallback at call time, so they report to whatever was last set through that setter.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.MibeFen

abstract class CallbackAdRequest<T>(
    params: RequestParams? = null, clazz: Class<T>? = null , callback: ResponseCallback<T>? = null
) : AdHolder3<T>(
        params ?: RequestParams(false),
        clazz,
        callback
    ) {
    // Falls back to a no-op callback when none was given
    var callback: ResponseCallback<T>? = baseCallback ?: ResponseCallback<T> { _, _, _ -> }
        set(value) {
            field = value
            // Keeping responseCallback in step is what lets baseCallback, and so the listener, see
            // the new value.
            responseCallback = value
        }

    val currentCallback: ResponseCallback<T>?
        get() = callback

    val baseCallback: ResponseCallback<T>?
        get() = responseCallback

    open fun createResponseListener(): ResponseListener<T> {
        return object : ResponseListener<T> {
            override fun onSuccess(response: String, requestUrl: String, adObject: T?) {
                baseCallback?.onResponse(ResponseStatus.SUCCESS, response, adObject)
            }

            override fun onFailure(adPlacement: String?, responseCode: Int, message: String?) {
                // Every failure maps to FAILURE_AND_STOP with no body or ad object; placement,
                // code and message are not passed on.
                baseCallback?.onResponse(ResponseStatus.FAILURE_AND_STOP, null, null)
            }
        }
    }

    fun logConfigFailure(
        failureConfigName: String,
        configKeyExists: String,
        responseCode: Int,
        responseMessage: String?
    ) {
        // Logs only while failureCount is 0 or 1; at 2 or more it returns without logging.
        if (failureCount > 1)
            return

        AdLogger.log(
            DebugEvent.CONFIG_FAILED,
            """
                ${failureConfigName} Failed, Already Have ${failureConfigName}? ${ConfigPrefs.getInstance().getBoolean(configKeyExists, false)}
                Is Application Foreground? ${AppStateUtils.isForeground(MibeFen.getContext(), AppLifecycleTracker.getLifecycleState())}
                Is Init Done? ${SdkController.getInitState()}
                BL Timestamp: ${AHConfig.blockListHolder.getLong("bdTs")}
                SDK Timestamp: ${AHConfig.sdkHolder.getLong("config_ts")}
                with Code: $responseCode,
                message: $responseMessage
                """,
            debugFlow
        )
    }
}
