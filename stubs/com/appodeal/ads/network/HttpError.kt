// Stand-in for the Appodeal SDK core's network errors.
package com.appodeal.ads.network

sealed class HttpError(message: String? = null) : Exception(message) {
    class ConnectionError(message: String? = null) : HttpError(message)
    class TimeoutError(message: String? = null) : HttpError(message)
    class RequestError(message: String? = null) : HttpError(message)
    class InternalError(message: String? = null) : HttpError(message)
    class NoFill : HttpError()
    class ServerError(message: String? = null) : HttpError(message)
    class AdapterNotFound : HttpError()
    class IncorrectAdUnit : HttpError()
    class Canceled : HttpError()
    class SdkVersionNotSupported : HttpError()
    class AdTypeNotSupportedInAdapter : HttpError()
    class RequestVerificationFailed : HttpError()
    class ShowFailed : HttpError()
    class IncorrectCreative : HttpError()
    class InvalidAssets : HttpError()
}
