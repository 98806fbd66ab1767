/*
 * Immutable description of one ad group, holding per-ad media info, states, durations and ids.
 * Each ad's URI is derived from its media spec at construction. equals and hashCode cover the same
 * six fields and leave the derived uris out. getFirstPendingIndex scans the states array.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {

    public final int adGroupTimeUs;

    public final Uri[] uris;

    public final AdMediaInfo[] ads;

    public final int count;

    public final long[] durationsUs;

    static {
        SharedUtils.checkIntSequence(0, 1, 2, 3, 4);
        SharedUtils.checkIntSequence(5, 6, 7, 8, 9);
        CommonUtil.intToKey(10);
    }

    public final String[] ids;
    public final int[] states;

    public AdGroup(int adGroupTimeUs, int count, int[] states, AdMediaInfo[] ads, long[] durationsUs, String[] ids) {
        // states and ads must line up index by index, and a length mismatch fails here before any
        // field is set.
        CheckUtils.checkArgument(states.length == ads.length);
        this.adGroupTimeUs = adGroupTimeUs;
        this.count = count;
        this.states = states;
        this.ads = ads;
        this.durationsUs = durationsUs;
        this.uris = new Uri[ads.length];
        for (int index = 0; index < this.uris.length; index++) {
            AdMediaInfo adMediaInfo = ads[index];
            Uri uri = null;
            if (adMediaInfo != null) {
                // A non-null ad whose spec is null throws NullPointerException here, while a null
                // ad just leaves a null URI at that index.
                adMediaInfo.spec.getClass();
                uri = adMediaInfo.spec.uri;
            }
            this.uris[index] = uri;
        }
        this.ids = ids;
    }

    /**
     * Returns the first index after fromIndex whose state is 0 or 1, or states.length if there is
     * none. Example: states {2, 3, 0, 1} with fromIndex -1 skips indices 0 and 1 and stops at 2.
     */
    public final int getFirstPendingIndex(int fromIndex) {
        int state;
        int index = fromIndex + 1;
        while (true) {
            int[] states = this.states;
            if (index >= states.length || (state = states[index]) == 0 || state == 1) {
                break;
            }
            index++;
        }
        return index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdGroup.class != obj.getClass()) {
            return false;
        }
        AdGroup adGroup = (AdGroup) obj;
        if (this.adGroupTimeUs == adGroup.adGroupTimeUs && this.count == adGroup.count && Arrays.equals(this.ads, adGroup.ads) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs) && Arrays.equals(this.ids, adGroup.ids)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = (this.adGroupTimeUs * 31 + this.count) * 31;
        // Always zero, so these terms add nothing beyond their multipliers.
        int offsetHash = (int) 0L;
        int adsHash = (Arrays.hashCode(this.ads) + (result + offsetHash) * 31) * 31;
        int statesHash = (Arrays.hashCode(this.states) + adsHash) * 31;
        return (((Arrays.hashCode(this.durationsUs) + statesHash) * 31 + offsetHash) * 961 + Arrays.hashCode(this.ids)) * 31;
    }
}
