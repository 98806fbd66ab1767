// Stand-in for a class of a media engine bundled by an ad SDK (its MediaPeriodId).
package unnamed;

import java.util.Objects;

/**
 * Two period ids are equal when only their period uid and ad group match, unlike ExoPlayer's
 * MediaPeriodId, which also compares the ad index, window sequence number and next ad group.
 */
public final class PlayerPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PlayerPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PlayerPeriodId)) {
            return false;
        }
        PlayerPeriodId other = (PlayerPeriodId) obj;
        return Objects.equals(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
