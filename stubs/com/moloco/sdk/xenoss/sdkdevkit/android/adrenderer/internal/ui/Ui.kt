// Stand-ins for Moloco SDK ad-renderer UI parts (obfuscated names kept): v is a part of the
// countdown button, s the countdown-timer part; i, q and r are the composable bodies that the
// helpers hand on, holding their arguments.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

open class v

class s(@JvmField val a: Boolean, @JvmField val b: Long, @JvmField val c: Long) : v()

class i(vararg val args: Any?)

class q(vararg val args: Any?)

class r(vararg val args: Any?)
