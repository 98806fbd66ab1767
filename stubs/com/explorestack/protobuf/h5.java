// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// unknown fields are kept as their wire bytes (protobuf-javalite's ByteString).
package com.explorestack.protobuf;

import java.io.IOException;

/** The fields of a message that its type doesn't know, kept to be written back unchanged. */
public final class h5 {
    public static final h5 EMPTY = new h5(com.google.protobuf.ByteString.EMPTY);

    public final com.google.protobuf.ByteString X;

    public h5(com.google.protobuf.ByteString bytes) {
        this.X = bytes;
    }

    public static f5 b() {
        return new f5();
    }

    public void writeTo(unnamed.MessageCodedOutput output) throws IOException {
        output.out.writeRawBytes(X);
    }

    public int getSerializedSize() {
        return X.size();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof h5 && X.equals(((h5) other).X);
    }

    @Override
    public int hashCode() {
        return X.hashCode();
    }
}
