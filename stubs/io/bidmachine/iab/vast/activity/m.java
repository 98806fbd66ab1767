// Stand-in for a BidMachine IAB internal class (obfuscated name m, kept): the listener of an image's
// fade-in animation in the VAST view; nothing follows the animation here.
package io.bidmachine.iab.vast.activity;

import android.animation.AnimatorListenerAdapter;

public class m extends AnimatorListenerAdapter {
    public final Object task;

    public m(Object task) {
        this.task = task;
    }
}
