// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// it reads through protobuf-javalite's CodedInputStream.
package com.explorestack.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Reads tags, fields and nested messages off the wire. */
public final class h {
    public final CodedInputStream in;

    public h(CodedInputStream in) {
        this.in = in;
    }

    public static h newInstance(byte[] bytes) {
        return new h(CodedInputStream.newInstance(bytes));
    }

    /** The next tag, or 0 at the end of the input. */
    public int F() throws IOException {
        return in.readTag();
    }

    /** A length-delimited bytes field. */
    public ByteString m() throws IOException {
        return new ByteString(in.readBytes());
    }

    /** A length-delimited nested message, parsed by parser. */
    public Object v(unnamed.AbstractMessageParser parser, t2 extensionRegistry) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        Object message = parser.parsePartialFrom(this, extensionRegistry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
        return message;
    }

    /** Copies the field of tag to out; false for an end-group tag. */
    public boolean skipField(int tag, CodedOutputStream out) throws IOException {
        return in.skipField(tag, out);
    }

    public Long n() throws IOException {
        return in.readInt64();
    }

    public double r() throws IOException {
        return in.readDouble();
    }

    public Long u() throws IOException {
        return in.readUInt64();
    }

    public Long H() throws IOException {
        return in.readFixed64();
    }

    public Integer t() throws IOException {
        return in.readInt32();
    }

    public Integer q() throws IOException {
        return in.readUInt32();
    }

    public int p() throws IOException {
        return in.readFixed32();
    }

    public Boolean l() throws IOException {
        return in.readBool();
    }

    /** A string field that must be valid UTF-8. */
    public String D() throws IOException {
        return in.readStringRequireUtf8();
    }

    public int E() throws IOException {
        return in.readRawVarint32();
    }

    public Long G() throws IOException {
        return in.readSFixed64();
    }

    public float z() throws IOException {
        return in.readFloat();
    }

    public int A() throws IOException {
        return in.readSFixed32();
    }

    public long B() throws IOException {
        return in.readSInt64();
    }

    public int C() throws IOException {
        return in.readSInt32();
    }
}
