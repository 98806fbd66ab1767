// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// string fields are UTF-8, as protobuf-javalite writes them.
package com.explorestack.protobuf;

import java.nio.charset.Charset;

/** Runtime constants and helpers: the charset of string fields; d hashes a long. */
public final class x3 {
    public static final Charset a = java.nio.charset.StandardCharsets.UTF_8;

    private x3() {
    }

    public static int d(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
