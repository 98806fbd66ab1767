// Stand-in for BidMachine's protobuf helpers: a text as protobuf's StringValue wrapper.
package io.bidmachine.utils;

import com.google.protobuf.StringValue;

public final class ProtoUtilsKt {
    private ProtoUtilsKt() {
    }

    public static StringValue toProtoStringValue(String value) {
        return StringValue.of(value);
    }
}
