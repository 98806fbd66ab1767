// Stand-in for an Appodeal SDK internal class (obfuscated name w1, kept): a loader and its callback (a);
// b() tells it that the SDK started.
package com.appodeal.ads;

public class w1 {
    public Object a;
    public int kind;
    public boolean started;

    public w1() {
    }

    public w1(int kind) {
        this.kind = kind;
    }

    /** Told that the SDK started. */
    public void b() {
        started = true;
    }
}
