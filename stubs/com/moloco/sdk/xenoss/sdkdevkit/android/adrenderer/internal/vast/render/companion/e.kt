// Stand-ins for the Moloco SDK's companion ad events (obfuscated names kept): d shown (with its
// value a), a clicked, c closed, b to be destroyed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

sealed class e

class d(@JvmField val a: Any?) : e()

class a : e()

class c : e()

class b : e()
