// Stand-in for the repackaged protobuf runtime (com.explorestack.protobuf) that the code names;
// a nested message whose fields it keeps as they came on the wire.
package com.explorestack.protobuf;

import java.io.IOException;
import unnamed.ProtobufDefaults;
import unnamed.MessageCodedOutput;
import unnamed.AbstractMessageParser;

/** A nested message; its fields are kept as read and written back unchanged. Z is the default. */
public final class d1 extends w3 {
    public static final d1 Z = new d1(h5.EMPTY);
    public static final AbstractMessageParser e0 = new AbstractMessageParser() {
        @Override
        public Object parsePartialFrom(h input, t2 extensionRegistry) throws IOException {
            f5 fields = h5.b();
            int tag;
            do {
                // Read errors escape as plain IOException here, whereas generated protobuf parsing
                // wraps them in InvalidProtocolBufferException with the partial message.
                tag = input.F();
            } while (tag != 0 && fields.mergeField(tag, input));
            return new d1(fields.build());
        }
    };

    public d1(h5 fields) {
        this.unknownFields = fields;
    }

    @Override
    public MessageLite getDefaultInstanceForType_2() {
        return Z;
    }

    @Override
    public Message getDefaultInstanceForType() {
        return Z;
    }

    @Override
    public h5 getUnknownFields() {
        return unknownFields;
    }

    @Override
    public v3 internalGetFieldAccessorTable() {
        // This stub builds a fresh table on each call; generated protobuf messages return one
        // static table that ensureFieldAccessorsInitialized fills once.
        return new v3().c(d1.class, c1.class);
    }

    @Override
    public Object newInstance(ProtobufDefaults defaults) {
        return new d1(h5.EMPTY);
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageCodedOutput output) throws IOException {
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return unknownFields.getSerializedSize();
    }

    @Override
    public AbstractMessageParser getParserForType() {
        return e0;
    }

    @Override
    public Message.Builder newBuilderForType() {
        return new c1();
    }

    @Override
    public Message.Builder newBuilderForType(g3 parent) {
        return new c1(parent);
    }

    @Override
    public c1 toBuilder() {
        return new c1().g(this);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof d1 && unknownFields.equals(((d1) other).unknownFields);
    }

    @Override
    public int hashCode() {
        return unknownFields.hashCode();
    }
}
