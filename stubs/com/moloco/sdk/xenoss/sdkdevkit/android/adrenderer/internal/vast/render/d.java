// Stand-in for a Moloco SDK internal class (obfuscated name d, kept): the state a companion starts
// in for a non-zero count.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class d {
    public final int a;

    public d(int a) {
        this.a = a;
    }
}
