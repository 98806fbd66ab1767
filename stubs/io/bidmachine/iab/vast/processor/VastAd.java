// Stand-in for BidMachine's parsed VAST ad model: read back from a Parcel (its XML text); its
// ad-verification extensions.
package io.bidmachine.iab.vast.processor;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class VastAd {
    public final String xml;
    public final List<Object> adVerificationsExtensionList = new ArrayList<>();

    public VastAd(Parcel in) {
        xml = in.readString();
    }

    public List<Object> getAdVerificationsExtensionList() {
        return adVerificationsExtensionList;
    }
}
