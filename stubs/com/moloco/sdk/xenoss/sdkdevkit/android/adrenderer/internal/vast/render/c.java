// Stand-in for a Moloco SDK internal class (obfuscated name c, kept): the state a companion starts
// in when its count is zero (the instance a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class c {
    public static final c a = new c();
}
