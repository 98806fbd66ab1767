/*
 * Protocol-buffer message with three string fields, numbered 1, 2 and 15, and one nested d1
 * message at number 16. The parsing constructor reads wire tags into fields and sets one presence
 * bit per field in bitField0_. writeTo, getSerializedSize, equals and hashCode all check those
 * bits, so only set fields are written, sized, compared or hashed. A string can stay a raw
 * ByteString until it is first read. The getters then decode it and cache the String if it is
 * valid UTF-8. Size and hash are memoized on first use, and later calls return the stored values.
 */
package unnamed;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.InvalidProtocolBufferException;
import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.MessageLite;
import com.explorestack.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.io.Serializable;

public final class LabeledSetting extends com.explorestack.protobuf.w3 implements MessageOrBuilder {
    public static final LabeledSetting DEFAULT_INSTANCE = new LabeledSetting();
    public static final LabeledSettingParser PARSER = new LabeledSettingParser();
    /**
     * -1 means not yet checked, 1 means true and 0 means false; see isInitialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Each string field holds either a String or an undecoded ByteString, and the getters convert
     * it lazily.
     */
    public volatile Serializable name_;
    public volatile Serializable alias_;
    public volatile Serializable content_;
    public com.explorestack.protobuf.d1 settings_;
    /**
     * Presence bits: 1 name, 2 alias, 4 content, 8 settings.
     */
    public int bitField0_;

    @Override
    public final MessageLite getDefaultInstanceForType_2() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Decodes a ByteString on demand; the decoded String replaces the field only when the bytes
     * are valid UTF-8, so invalid bytes are decoded again on every call.
     */
    public final String getName() {
        Object obj = this.name_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.name_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Same lazy decode and cache as getName, applied to alias_.
     */
    public final String getAlias() {
        Object obj = this.alias_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.alias_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Same pattern again, for content_.
     */
    public final String getContent() {
        Object obj = this.content_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.content_ = stringUtf8;
        }
        return stringUtf8;
    }

    public final com.explorestack.protobuf.d1 getSettings() {
        com.explorestack.protobuf.d1 settings = this.settings_;
        // An unset settings field reads as d1.Z, so callers never get null.
        return settings == null ? com.explorestack.protobuf.d1.Z : settings;
    }

    /**
     * Strings start empty, the initialization state starts unknown, and all presence bits stay 0.
     */
    public LabeledSetting() {
        this.memoizedIsInitialized = -1;
        this.name_ = "";
        this.alias_ = "";
        this.content_ = "";
    }

    public LabeledSetting(com.explorestack.protobuf.h input, com.explorestack.protobuf.t2 extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Throws NullPointerException at once when no registry is passed.
        extensionRegistry.getClass();
        com.explorestack.protobuf.f5 unknownFieldsBuilder = com.explorestack.protobuf.h5.b();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is the field number shifted left by 3 with the wire type in the low
                    // bits: 10 is field 1 and 18 is field 2, both length-delimited; 122 is 15<<3|2
                    // and 130 is 16<<3|2; tag 0 ends the input.
                    int tag = input.F();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.name_ = input.m();
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        this.alias_ = input.m();
                        this.bitField0_ |= 2;
                    } else if (tag == 122) {
                        this.content_ = input.m();
                        this.bitField0_ |= 4;
                    } else if (tag == 130) {
                        // A second occurrence of field 16 merges into the first instead of
                        // replacing it: the earlier value's builder absorbs the new message, and
                        // its partial build becomes settings_.
                        com.explorestack.protobuf.c1 subBuilder = null;
                        if ((this.bitField0_ & 8) != 0) {
                            subBuilder = this.settings_.toBuilder();
                        }
                        com.explorestack.protobuf.d1 settings = (com.explorestack.protobuf.d1) input.v(
                                com.explorestack.protobuf.d1.e0, extensionRegistry);
                        this.settings_ = settings;
                        if (subBuilder != null) {
                            subBuilder.g(settings);
                            this.settings_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 8;
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception, so callers can see what
                    // was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }

    /**
     * Static accessor for another instance's unknownFields.
     */
    public static com.explorestack.protobuf.h5 unknownFieldsOf(LabeledSetting labeledSetting) {
        return labeledSetting.unknownFields;
    }

    @Override
    public final com.explorestack.protobuf.h5 getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final com.explorestack.protobuf.v3 internalGetFieldAccessorTable() {
        com.explorestack.protobuf.v3 accessorTable = LabeledSettingTypeInfo.d;
        // Registers this class and its builder on the shared table before returning it.
        accessorTable.c(LabeledSetting.class, LabeledSettingBuilder.class);
        return accessorTable;
    }

    public final boolean hasAlias() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasContent() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasSettings() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public final boolean isInitialized() {
        // Memoized: the first call records 1 and returns true without inspecting any field.
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(MessageCodedOutput output) throws IOException {
        // Fields are written in field-number order, only where their presence bit is set, followed
        // by the preserved unknown fields.
        if ((this.bitField0_ & 1) != 0) {
            com.explorestack.protobuf.w3.writeString(output, 1, this.name_);
        }
        if ((this.bitField0_ & 2) != 0) {
            com.explorestack.protobuf.w3.writeString(output, 2, this.alias_);
        }
        if ((this.bitField0_ & 4) != 0) {
            com.explorestack.protobuf.w3.writeString(output, 15, this.content_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.M(getSettings(), 16);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int computeStringSize;
        // -1 means the size has not been computed yet; after that the stored total is returned
        // unchanged.
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        if ((this.bitField0_ & 1) != 0) {
            computeStringSize = com.explorestack.protobuf.w3.computeStringSize(1, this.name_) + 0;
        } else {
            computeStringSize = 0;
        }
        if ((this.bitField0_ & 2) != 0) {
            computeStringSize += com.explorestack.protobuf.w3.computeStringSize(2, this.alias_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeStringSize += com.explorestack.protobuf.w3.computeStringSize(15, this.content_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeStringSize += MessageCodedOutput.o(getSettings(), 16);
        }
        // Unknown fields count toward the size, matching what writeTo emits.
        int serializedSize = this.unknownFields.getSerializedSize() + computeStringSize;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        // Objects of other types fall back to super.equals; for two LabeledSettings, each field
        // must agree on presence and, where set, on value, and the unknown fields must also be
        // equal.
        if (obj != this) {
            if (!(obj instanceof LabeledSetting)) {
                return super.equals(obj);
            }
            LabeledSetting labeledSetting = (LabeledSetting) obj;
            if (((this.bitField0_ & 1) != 0) != ((labeledSetting.bitField0_ & 1) != 0) || ((this.bitField0_ & 1) != 0 && !getName().equals(labeledSetting.getName()))) {
                return false;
            }
            if ((hasAlias() != labeledSetting.hasAlias()) || (hasAlias() && !getAlias().equals(labeledSetting.getAlias()))) {
                return false;
            }
            if ((hasContent() != labeledSetting.hasContent()) || (hasContent() && !getContent().equals(labeledSetting.getContent()))) {
                return false;
            }
            if (hasSettings() != labeledSetting.hasSettings()) {
                return false;
            }
            if ((hasSettings() && !getSettings().equals(labeledSetting.getSettings())) || !this.unknownFields.equals(labeledSetting.unknownFields)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a hash that comes out as 0 is recomputed on every call.
        int cached = this.memoizedHashCode;
        if (cached != 0) {
            return cached;
        }
        // Seeds with the type descriptor's hash. For each set field, it mixes in the field number
        // via MediatorUtils.b with 37 and 53 and adds the value's hash. Unknown fields are folded
        // in last, with 29.
        int hashCode = LabeledSettingTypeInfo.c.hashCode() + 779;
        if ((this.bitField0_ & 1) != 0) {
            hashCode = getName().hashCode() + MediatorUtils.b(hashCode, 37, 1, 53);
        }
        if (hasAlias()) {
            hashCode = getAlias().hashCode() + MediatorUtils.b(hashCode, 37, 2, 53);
        }
        if (hasContent()) {
            hashCode = getContent().hashCode() + MediatorUtils.b(hashCode, 37, 15, 53);
        }
        if (hasSettings()) {
            hashCode = getSettings().hashCode() + MediatorUtils.b(hashCode, 37, 16, 53);
        }
        int result = hashCode * 29 + this.unknownFields.X.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    public final AbstractMessageParser getParserForType() {
        return PARSER;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object newInstance(ProtobufDefaults protobufDefaults) {
        return new LabeledSetting();
    }

    @Override
    public final Message.Builder newBuilderForType() {
        // New builders start from the default instance's toBuilder, which gives an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(com.explorestack.protobuf.g3 parent) {
        // Builder attached to a parent builder, with its three string slots reset to empty before
        // f() runs.
        LabeledSettingBuilder builder = new LabeledSettingBuilder(parent);
        builder.Y = "";
        builder.Z = "";
        builder.e0 = "";
        builder.f();
        return builder;
    }

    @Override
    public final LabeledSettingBuilder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned without
        // merging.
        if (this == DEFAULT_INSTANCE) {
            return new LabeledSettingBuilder();
        }
        LabeledSettingBuilder builder = new LabeledSettingBuilder();
        builder.g(this);
        return builder;
    }

    /**
     * Only the initialization state is reset here; everything else comes from the superclass
     * constructor.
     */
    public LabeledSetting(com.explorestack.protobuf.f3 builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
}
