// Stand-in for a Moloco SDK internal (obfuscated name n, kept): an ad renderer, i0 whether the
// ad has finished.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class n {
    @JvmField val i0: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
