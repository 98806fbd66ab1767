// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// string fields are UTF-8, as protobuf-javalite writes them.
package com.explorestack.protobuf;

import java.nio.charset.Charset;

/** Runtime constants: the charset of string fields. */
public final class x3 {
    public static final Charset a = java.nio.charset.StandardCharsets.UTF_8;

    private x3() {
    }
}
