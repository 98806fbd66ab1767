// Stand-in for a Start.io SDK internal class (obfuscated name c8, kept): a target of unnamed.DispatchRunnable7's call, with no SDK behind it.
package com.startapp.sdk.internal;

public class c8 {
    public void b(Boolean value) {
    }
}
