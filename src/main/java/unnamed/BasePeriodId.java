package unnamed;

/**
 * Names a media period: the period uid, the window sequence number, and for an ad the ad group
 * and ad index (-1 for content, which names the next ad group in nextAdGroupIndex instead).
 */
public class BasePeriodId {
    public final Object uid;
    public final int adGroupIndex;
    public final int adIndex;
    public final long sequenceNumber;
    public final int nextAdGroupIndex;

    public BasePeriodId(Object uid, int adGroupIndex, int adIndex, long sequenceNumber, int nextAdGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
        this.sequenceNumber = sequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
