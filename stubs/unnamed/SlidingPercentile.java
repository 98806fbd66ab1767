// Stand-in for an obfuscated class of a media engine bundled by an ad SDK (its sliding percentile): a the
// samples, b the recent order, c the sample count, d the total weight.
package unnamed;

import java.util.ArrayList;

public final class SlidingPercentile {
    public final ArrayList<Object> a = new ArrayList<>();
    public int b = -1;
    public int c;
    public int d;
}
