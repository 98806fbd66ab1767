// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// strings and unknown fields go through protobuf-javalite's CodedOutputStream.
package com.explorestack.protobuf;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import unnamed.ProtobufDefaults;
import unnamed.MessageCodedOutput;

/** Base of generated messages: unknown fields, memoized size and hash, string field helpers. */
public abstract class w3 implements Message {
    public h5 unknownFields;
    public int memoizedSize = -1;
    public int memoizedHashCode;

    public w3() {
        this.unknownFields = h5.EMPTY;
    }

    public w3(f3 builder) {
        this.unknownFields = h5.EMPTY;
    }

    public abstract h5 getUnknownFields();

    public abstract v3 internalGetFieldAccessorTable();

    public abstract Object newInstance(ProtobufDefaults defaults);

    public abstract Message.Builder newBuilderForType(g3 parent);

    /** Writes a string field held as a String or as the ByteString it was parsed from. */
    public static void writeString(MessageCodedOutput output, int fieldNumber, Object value) throws IOException {
        if (value instanceof String) {
            output.out.writeString(fieldNumber, (String) value);
        } else {
            output.out.writeBytes(fieldNumber, ((ByteString) value).value);
        }
    }

    public static int computeStringSize(int fieldNumber, Object value) {
        if (value instanceof String) {
            return CodedOutputStream.computeStringSize(fieldNumber, (String) value);
        }
        return CodedOutputStream.computeBytesSize(fieldNumber, ((ByteString) value).value);
    }

    /** Keeps a field this type doesn't know; false when the tag ends a group. */
    public boolean parseUnknownField(h input, f5 unknownFields, t2 extensionRegistry, int tag) throws IOException {
        return unknownFields.mergeField(tag, input);
    }

    /** Extensions are not kept by this runtime: nothing to freeze. */
    public void makeExtensionsImmutable() {
    }

    /** The message in the wire format. */
    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutputStream out = CodedOutputStream.newInstance(result);
        try {
            writeTo(new MessageCodedOutput(out));
            out.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
        return result;
    }

    /** The encoded size of a string field's value: its UTF-8 bytes after their varint length. */
    public static int computeStringSizeNoTag(Object value) {
        int length = value instanceof byte[] ? ((byte[]) value).length : value.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        int varint = 1;
        for (int rest = length >>> 7; rest != 0; rest >>>= 7) {
            varint++;
        }
        return varint + length;
    }

    public static void writeString(unnamed.OutputWriter output, int fieldNumber, Object value) throws IOException {
        output.writeString(fieldNumber, value.toString());
    }
}
