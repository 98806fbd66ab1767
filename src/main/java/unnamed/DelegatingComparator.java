/*
 * Turns several orderings into one Comparator, picked by kind. Each case casts delegate to its own
 * type. Cases 1 and 2 rank elements by a score. The other cases hand the delegate and both
 * elements to static helpers. Any kind outside 0 to 4 falls through to the case 5 helper.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.ui.TrackSelectionView;

import java.util.Comparator;

public final class DelegatingComparator implements Comparator {

    public final int kind;
    public final Object delegate;

    public DelegatingComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                return MediaCodecUtil.c((DecoderScorer) delegate, a, b);
            case 1: {
                RankFunction ths = (RankFunction) delegate;
                // Sorts by descending score. For example, if a scores 3 and b scores 7, the result
                // is 4, so b comes first.
                return ths.a(b) - ths.a(a);
            }
            case 2: {
                PriorityFunction ths = (PriorityFunction) delegate;
                return ths.a(b) - ths.a(a);
            }
            case 3: {
                return TrackSelectionView.a((Comparator) delegate, (TrackEntry) a, (TrackEntry) b);
            }
            case 4: {
                return p.haeg.w.ThreadPriorityOrder.a((Thread) delegate, (Thread) a, (Thread) b);
            }
            case 5:
            default:
                return p.haeg.w.HeldComparatorOrder.a((p.haeg.w.HeldComparatorOrder.a) delegate, a, b);
        }
    }

}
