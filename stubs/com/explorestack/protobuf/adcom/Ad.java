// Stand-in for the OpenRTB AdCOM ad message of BidMachine's protobuf: it holds the ad's extension.
package com.explorestack.protobuf.adcom;

import io.bidmachine.protobuf.AdExtension;

public final class Ad {
    private final AdExtension extension;

    public Ad(AdExtension extension) {
        this.extension = extension;
    }
}
