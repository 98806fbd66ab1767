// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// it holds protobuf-javalite's ByteString.
package com.explorestack.protobuf;

/** Immutable bytes as read off the wire. */
public final class ByteString implements java.io.Serializable {
    public final com.google.protobuf.ByteString value;

    public ByteString(com.google.protobuf.ByteString value) {
        this.value = value;
    }

    public String toStringUtf8() {
        return value.toStringUtf8();
    }

    public boolean isValidUtf8() {
        return value.isValidUtf8();
    }
}
