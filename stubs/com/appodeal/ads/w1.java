// Stand-in for an Appodeal SDK internal class (obfuscated name w1, kept): a loader and its callback (a).
package com.appodeal.ads;

public class w1 {
    public Object a;
}
