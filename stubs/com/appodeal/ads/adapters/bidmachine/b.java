// Stand-in for an Appodeal BidMachine adapter internal (obfuscated name b, kept): its pending
// initialization listeners (a) and whether the network initialized (c), with no SDK behind it.
package com.appodeal.ads.adapters.bidmachine;

import java.util.ArrayList;

public class b {
    public final ArrayList<c> a = new ArrayList<>();
    public boolean c;
}
