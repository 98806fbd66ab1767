// Stand-in for the Appodeal SDK core's ad loading errors.
package com.appodeal.ads.networking;

public enum LoadingError {
    NoFill, InternalError, ConnectionError, TimeoutError, RequestError, ServerError, AdapterNotFound,
    IncorrectAdunit, IncorrectCreative, InvalidAssets, Canceled, SdkVersionNotSupported,
    AdTypeNotSupportedInAdapter, RequestVerificationFailed, ShowFailed
}
