// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// unknown fields are copied as their wire bytes by protobuf-javalite.
package com.explorestack.protobuf;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Collects unknown fields while a message is parsed. */
public final class f5 {
    public final com.google.protobuf.ByteString.Output bytes = com.google.protobuf.ByteString.newOutput();
    public final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    /** Copies the field of tag from input; false for an end-group tag. */
    public boolean mergeField(int tag, h input) throws IOException {
        return input.skipField(tag, out);
    }

    /** Appends the fields of set. */
    public f5 mergeFrom(h5 set) {
        try {
            out.writeRawBytes(set.X);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public h5 build() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.size() == 0 ? h5.EMPTY : new h5(bytes.toByteString());
    }
}
