// Stand-in for a Moloco SDK internal (obfuscated name s, kept): the ad renderer's context.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class s
