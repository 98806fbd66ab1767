// Stand-in for Appodeal's repackaged VAST ad model (com.explorestack.iab): read back from a Parcel
// (its XML text).
package com.explorestack.iab.vast.processor;

import android.os.Parcel;

public class VastAd {
    public final String xml;

    public VastAd(Parcel in) {
        xml = in.readString();
    }
}
