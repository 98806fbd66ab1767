// Stand-in for BidMachine's buffer of loaded ads (renamed into package unnamed): the ads kept per
// format, read and changed under lock; tag is its log tag.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

public class AdBuffer {
    public final Object lock = new Object();
    public final String tag = "AdBuffer";
    private final List<InternalAd> ads = new ArrayList<>();

    public int count(AdsFormat format) {
        int count = 0;
        for (InternalAd ad : ads) {
            if (ad.getAdsFormat() == format) {
                count++;
            }
        }
        return count;
    }

    /** The lowest-priced buffered ad of the format, or null when none is buffered. */
    public InternalAd findCheapest(AdsFormat format) {
        InternalAd cheapest = null;
        for (InternalAd ad : ads) {
            if (ad.getAdsFormat() == format && (cheapest == null || ad.getPrice() < cheapest.getPrice())) {
                cheapest = ad;
            }
        }
        return cheapest;
    }

    public void add(InternalAd ad) {
        ads.add(ad);
    }

    public void remove(InternalAd ad) {
        ads.remove(ad);
    }
}
