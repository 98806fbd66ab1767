// Stand-in for a Start.io SDK internal class (obfuscated name c, kept): a target of unnamed.DispatchRunnable6's call, with no SDK behind it.
package com.startapp.sdk.adsbase;

public class c {
    public void b(boolean value) {
    }

    public void d() {
    }
}
