// Stand-in for BidMachine's bundled copy of media3's StreamKey: period, group and stream index,
// read back from a Parcel.
package io.bidmachine.media3.common;

import android.os.Parcel;

public final class StreamKey {
    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKey(Parcel in) {
        periodIndex = in.readInt();
        groupIndex = in.readInt();
        streamIndex = in.readInt();
    }
}
