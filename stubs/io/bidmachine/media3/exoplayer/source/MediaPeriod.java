// Stand-in for BidMachine's bundled copy of media3's MediaPeriod: its track groups and the
// callback it reports preparation to.
package io.bidmachine.media3.exoplayer.source;

public interface MediaPeriod extends SequenceableLoader {
    Object getTrackGroups();

    interface Callback {
        void onPrepared(MediaPeriod mediaPeriod);

        void onContinueLoadingRequested(SequenceableLoader source);
    }
}
