// Stand-in for BidMachine's serializer of signal values: a value as the UTF-8 bytes of its text.
package io.bidmachine.utils;

import java.nio.charset.StandardCharsets;

public final class ProtoSerializerKt {
    private ProtoSerializerKt() {
    }

    public static byte[] protoSerialize(Object value) {
        return String.valueOf(value).getBytes(StandardCharsets.UTF_8);
    }
}
