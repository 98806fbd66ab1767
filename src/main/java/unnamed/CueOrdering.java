/*
 * Comparator sorting SubtitleCues by bottomPadding, largest first.
 */
package unnamed;

import java.util.Comparator;

/** Orders SubtitleCues by priority (bottomPadding), highest first. */
public final class CueOrdering implements Comparator {
    public final int kind;

    public CueOrdering(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Operands swapped: first 5, second 2 gives compare(2, 5) < 0, so 5 sorts first.
        return Integer.compare(((SubtitleCue) second).bottomPadding, ((SubtitleCue) first).bottomPadding);
    }
}
