// Stand-in for a Moloco SDK internal (obfuscated name r0, kept): the ad renderer's state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class r0
