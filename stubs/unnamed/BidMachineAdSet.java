// Stand-in for a BidMachine SDK internal class renamed into package unnamed (obfuscated name hx1):
// the set of ads an ad controller holds; f takes an ad out (true when it was held), j puts it in.
package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BidMachineAdSet {
    public final Set<InternalAd> ads = new CopyOnWriteArraySet<>();

    public boolean f(InternalAd ad) {
        return ads.remove(ad);
    }

    public void j(InternalAd ad) {
        ads.add(ad);
    }
}
