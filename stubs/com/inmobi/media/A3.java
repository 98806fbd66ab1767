// Stand-in for an SDK internal class (obfuscated name A3, kept): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package com.inmobi.media;

public class A3 {
    public static void a(A3 target, android.view.ViewGroup container, Ao value) {
    }
}
