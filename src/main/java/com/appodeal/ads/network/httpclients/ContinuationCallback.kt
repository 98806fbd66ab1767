/*
 * One callback type serves two uses, picked by mode, so target must match it: a Ref.ObjectRef
 * holding an HttpURLConnection for mode 0, or a CancellableContinuation of AppSetIdInfo otherwise.
 * A mismatch throws ClassCastException at the cast.
 */
package com.appodeal.ads.network.httpclients

import android.util.Log
import com.appodeal.advertising.AppSetIdReceiver
import com.google.android.gms.appset.AppSetIdInfo
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Mode 0 disconnects the connection held in [target] when invoked;
 * any other mode resumes the continuation in [target] with the received app set id.
 */
class ContinuationCallback(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {

    fun onAppSetIdInfo(appSetIdInfo: AppSetIdInfo) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<AppSetIdInfo>
        // Resuming only while active skips continuations that are already cancelled or resumed, so
        // a late callback neither logs nor resumes twice.
        if (continuation.isActive) {
            Log.d(
                "AppSetIdInfoManager",
                "AppSetId: Id: ${appSetIdInfo.id}, isDeveloperScope: ${
                    AppSetIdReceiver.isDeveloperScope(appSetIdInfo.scope)
                }"
            )
            continuation.resumeWith(Result.success(appSetIdInfo))
        }
    }

    override fun invoke(arg: Any?) {
        when (mode) {
            // The connection is read from the shared reference at the moment of the call, so
            // whatever was stored there last is disconnected, and a null element does nothing.
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val cause = arg as Throwable?
                @Suppress("UNCHECKED_CAST")
                val connection = (target as Ref.ObjectRef<HttpURLConnection?>).element
                connection?.disconnect()
            }
            else -> onAppSetIdInfo(arg as AppSetIdInfo)
        }
    }
}
