// Stand-ins for Moloco SDK internals (obfuscated names kept): c is an ad renderer error, a the
// load errors of a VAST ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

interface c

enum class a : c {
    VAST_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
}
