// Stand-in for myTarget's reward of a rewarded ad (this stand-in's own): its type.
package com.my.target.ads;

public class Reward {
    public final String type;

    public Reward(String type) {
        this.type = type;
    }
}
