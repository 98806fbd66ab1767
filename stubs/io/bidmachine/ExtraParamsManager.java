// Stand-in for BidMachine's extra parameters: the private struct sent with requests, kept per
// process (empty).
package io.bidmachine;

import android.content.Context;

import com.explorestack.protobuf.Struct;

public final class ExtraParamsManager {
    private static final ExtraParamsManager INSTANCE = new ExtraParamsManager();

    private final Struct privateStruct = Struct.getDefaultInstance();

    public static ExtraParamsManager get() {
        return INSTANCE;
    }

    public Struct getPrivateStruct(Context context) {
        return privateStruct;
    }
}
