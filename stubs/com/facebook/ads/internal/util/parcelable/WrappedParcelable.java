// Stand-in for the Meta Audience Network SDK's WrappedParcelable: a Parcel's bytes kept as they
// were written.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    public final byte[] bytes;

    public WrappedParcelable(Parcel in) {
        bytes = in.createByteArray();
    }
}
