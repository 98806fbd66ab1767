// Stand-in for BidMachine's parsed VAST ad: its ad-verification extensions.
package io.bidmachine.iab.vast.processor;

import java.util.ArrayList;
import java.util.List;

public class VastAd {
    public final List<Object> adVerificationsExtensionList = new ArrayList<>();

    public List<Object> getAdVerificationsExtensionList() {
        return adVerificationsExtensionList;
    }
}
