// Stand-in for the repackaged protobuf's internal helpers (obfuscated name x3, kept): d hashes a long.
package com.explorestack.protobuf;

public final class x3 {
    private x3() {
    }

    public static int d(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
