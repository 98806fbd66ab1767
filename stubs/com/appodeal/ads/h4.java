// Stand-in for an Appodeal SDK internal class (obfuscated name h4, kept): a pending task of a view renderer.
package com.appodeal.ads;

public class h4 implements Runnable {
    @Override
    public void run() {
    }
}
