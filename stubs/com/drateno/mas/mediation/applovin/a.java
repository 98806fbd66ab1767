// Stand-in for a com.drateno.mas SDK internal (obfuscated name a, kept): a appends a MAX ad's
// network and a message to a log line.
package com.drateno.mas.mediation.applovin;

import com.applovin.mediation.MaxAd;

public final class a {
    private a() {
    }

    public static StringBuilder a(MaxAd ad, StringBuilder builder, String message) {
        return builder.append(ad.getNetworkName()).append(message);
    }
}
