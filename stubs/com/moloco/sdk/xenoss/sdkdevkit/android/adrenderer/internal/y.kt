// Stand-ins for Moloco SDK ad-renderer internals (obfuscated names kept): y and z hold a
// boolean state of the renderer (X, A0).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class y {
    @JvmField val X: MutableStateFlow<Boolean> = MutableStateFlow(false)
}

class z {
    @JvmField val A0: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
