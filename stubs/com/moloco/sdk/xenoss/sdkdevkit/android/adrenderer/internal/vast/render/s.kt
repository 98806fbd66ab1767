// Stand-in for a Moloco SDK internal (obfuscated name s, kept): the VAST render context.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class s
