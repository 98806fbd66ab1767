package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

import kotlin.jvm.functions.Function0;

/** The text of a buffer log line about an ad, built only when the line is written; kind 0: evicted. */
public final class AdLogMessage implements Function0<String> {
    public final InternalAd ad;
    public final int kind;

    public AdLogMessage(InternalAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        return "Cheapest ad dequeued: " + ad + " (price " + ad.getPrice() + ")";
    }
}
