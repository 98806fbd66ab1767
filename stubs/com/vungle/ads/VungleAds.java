// Stand-in for the Vungle SDK's entry point; its presence tells the SDK that Vungle is linked.
package com.vungle.ads;

public final class VungleAds {
    private VungleAds() {
    }
}
