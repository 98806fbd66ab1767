// Stand-in for BidMachine's bundled copy of media3's DefaultTimeBar: its deferred end of scrubbing.
package io.bidmachine.media3.ui;

public class DefaultTimeBar {
    public boolean scrubbing;

    public static void a(DefaultTimeBar bar) {
        bar.scrubbing = false;
    }
}
