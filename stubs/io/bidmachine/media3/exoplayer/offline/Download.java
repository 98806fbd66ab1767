// Stand-in for BidMachine's bundled copy of media3's Download: one download's id.
package io.bidmachine.media3.exoplayer.offline;

public final class Download {
    public final String id;

    public Download(String id) {
        this.id = id;
    }
}
