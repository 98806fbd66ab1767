// Stand-in for BidMachine's bundled copy of media3's DefaultTimeBar: a view with a scrubber that
// can be shown and hidden, and its deferred end of scrubbing.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public boolean scrubbing;
    public boolean scrubberShown = true;
    public long lastScrubberAnimationMs;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public static void a(DefaultTimeBar bar) {
        bar.scrubbing = false;
    }

    public void hideScrubber(long animationDurationMs) {
        scrubberShown = false;
        lastScrubberAnimationMs = animationDurationMs;
    }

    public void showScrubber(long animationDurationMs) {
        scrubberShown = true;
        lastScrubberAnimationMs = animationDurationMs;
    }
}
