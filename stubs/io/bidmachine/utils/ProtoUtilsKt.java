// Stand-in for BidMachine's protobuf helpers: a text as protobuf's StringValue wrapper; a named
// field put into a Struct builder; a Struct builder's Struct as a value.
package io.bidmachine.utils;

import com.google.protobuf.StringValue;

public final class ProtoUtilsKt {
    private ProtoUtilsKt() {
    }

    public static com.explorestack.protobuf.Struct.Builder putField(com.explorestack.protobuf.Struct.Builder builder, String name, Object value) {
        return builder.putFields(name, value);
    }

    public static Object toProtoValue(com.explorestack.protobuf.Struct.Builder builder) {
        return builder.build();
    }

    public static StringValue toProtoStringValue(String value) {
        return StringValue.of(value);
    }
}
