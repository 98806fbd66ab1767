// Stand-in for a BidMachine SDK internal class renamed into package unnamed (obfuscated name ay1):
// the ad storage, which keeps for each ad format whether it needs a new ad (a).
package unnamed;

import io.bidmachine.AdsFormat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BidMachineAdsStorageImpl implements BidMachineAdsStorage {
    public final Map<AdsFormat, Boolean> needsAd = new ConcurrentHashMap<>();

    public void a(AdsFormat format, boolean needed) {
        needsAd.put(format, needed);
    }
}
