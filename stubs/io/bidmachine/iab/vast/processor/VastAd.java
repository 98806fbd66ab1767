// Stand-in for BidMachine's VAST ad model: read back from a Parcel (its XML text).
package io.bidmachine.iab.vast.processor;

import android.os.Parcel;

public class VastAd {
    public final String xml;

    public VastAd(Parcel in) {
        xml = in.readString();
    }
}
