// Stand-ins for the Moloco SDK's public types that the helpers name: answer from their inputs.
package com.moloco.sdk.publisher

enum class AdFormatType { BANNER, INTERSTITIAL, REWARDED, NATIVE }

class MediationInfo(val name: String)

class MolocoInitStatus(val description: String)

fun interface MolocoInitializationListener {
    fun onMolocoInitialized(status: MolocoInitStatus)
}
