// Stand-in for the repackaged protobuf's message helpers (obfuscated name w3, kept): the encoded size
// of a string field's value (its UTF-8 bytes after their varint length) and the writing of one.
package com.explorestack.protobuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.OutputWriter;

public final class w3 {
    private w3() {
    }

    public static int computeStringSizeNoTag(Object value) {
        int length = value instanceof byte[] ? ((byte[]) value).length : value.toString().getBytes(StandardCharsets.UTF_8).length;
        int varint = 1;
        for (int rest = length >>> 7; rest != 0; rest >>>= 7) {
            varint++;
        }
        return varint + length;
    }

    public static void writeString(OutputWriter output, int fieldNumber, Object value) throws IOException {
        output.writeString(fieldNumber, value.toString());
    }
}
