// Stand-in for the Moloco SDK's VAST tracking event kinds (obfuscated name e0, kept); the code names
// only its companion.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class e0 {
    companion object
}
