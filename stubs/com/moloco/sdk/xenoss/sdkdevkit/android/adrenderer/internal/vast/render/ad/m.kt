// Stand-in for a Moloco SDK internal (obfuscated name m, kept): the VAST ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class m
