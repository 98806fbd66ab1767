/*
 * Holds field values in a SortedFieldMap and writes single values in protobuf wire format.
 * writeField emits a tag and then encodes the value by its FieldType; makeImmutable2 freezes the
 * contained messages and then the map itself, guarded by isImmutable so later calls return at
 * once. equals and hashCode depend only on the map.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat.FieldType;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MessageWrapper {
    public static final int ZERO_TAG;
    public final SortedFieldMap fields;
    public boolean isImmutable;

    public MessageWrapper() {
        this.fields = SortedFieldMap.newInstance();
    }

    public MessageWrapper(int i) {
        this.fields = SortedFieldMap.newInstance();
        // The second call returns at once because the first sets isImmutable.
        makeImmutable2();
        makeImmutable2();
    }

    public static void writeField(CodedOutput output, FieldType fieldType, int number, Object value) throws IOException {
        int byteValue = 0;
        // A group is bracketed by a start tag of wire type 3 and an end tag of wire type 4, with
        // no length prefix.
        if (fieldType == FieldType.GROUP) {
            output.writeTag(number, 3);
            ((SerializableMessage) value).writeTo(output);
            output.writeTag(number, 4);
            return;
        }
        output.writeTag(number, fieldType.getWireType());
        // Ordinals follow the protobuf FieldType order: 0 double, 1 float, 8 string, with the
        // other types in the switch below.
        int ordinal = fieldType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 8) {
                    switch (ordinal) {
                        case 2:
                            // Ordinals 2 and 3, the 64-bit signed and unsigned integers, share a
                            // plain varint.
                            output.writeVarint64(((Long) value).longValue());
                            return;
                        case 3:
                            output.writeVarint64(((Long) value).longValue());
                            return;
                        case 4:
                            output.writeInt32(((Integer) value).intValue());
                            return;
                        case 5:
                            output.writeFixed64(((Long) value).longValue());
                            return;
                        case 6:
                            output.writeFixed32(((Integer) value).intValue());
                            return;
                        case 7:
                            // Booleans take one raw byte, 1 for true and 0 for false.
                            if (((Boolean) value).booleanValue()) {
                                byteValue = 1;
                            }
                            output.writeRawByte((byte) byteValue);
                            return;
                        default:
                            switch (ordinal) {
                                case 9:
                                    ((SerializableMessage) value).writeTo(output);
                                    return;
                                case 10:
                                    SerializableMessage message = (SerializableMessage) value;
                                    // An embedded message is written with its serialized size as a
                                    // length prefix first, so the reader knows where it ends.
                                    output.writeVarint32(((ProtoMessage) message).computeSerializedSize(null));
                                    message.writeTo(output);
                                    return;
                                case 11:
                                    if (value instanceof ByteString) {
                                        output.writeByteString((ByteString) value);
                                        return;
                                    }
                                    // A raw byte array is written as a varint length followed by
                                    // the bytes, e.g. three bytes give prefix 3 then the three
                                    // bytes.
                                    byte[] bArr = (byte[]) value;
                                    int length = bArr.length;
                                    output.writeVarint32(length);
                                    output.writeRawBytes(bArr, 0, length);
                                    return;
                                case 12:
                                    output.writeVarint32(((Integer) value).intValue());
                                    return;
                                case 13:
                                    output.writeInt32(((Integer) value).intValue());
                                    return;
                                case 14:
                                    output.writeFixed32(((Integer) value).intValue());
                                    return;
                                case 15:
                                    output.writeFixed64(((Long) value).longValue());
                                    return;
                                case 16:
                                    int intValue = ((Integer) value).intValue();
                                    // Zigzag encoding maps small negative numbers to small
                                    // unsigned ones: 0 gives 0, -1 gives (-1) ^ (-2) = 1, and 1
                                    // gives 0 ^ 2 = 2.
                                    output.writeVarint32((intValue >> 31) ^ (intValue + intValue));
                                    return;
                                case 17:
                                    long longValue = ((Long) value).longValue();
                                    // Same zigzag mapping for 64 bits, using an arithmetic shift
                                    // of 63.
                                    output.writeVarint64((longValue >> 63) ^ (longValue + longValue));
                                    return;
                                default:
                                    return;
                            }
                    }
                } else if (value instanceof ByteString) {
                    output.writeByteString((ByteString) value);
                    return;
                } else {
                    // A string value is written as text; a ByteString takes the branch above.
                    output.writeString((String) value);
                    return;
                }
            } else {
                // Floats and doubles are written as their raw IEEE bit patterns in fixed 32 or 64
                // bits.
                output.writeFixed32(Float.floatToRawIntBits(((Float) value).floatValue()));
                return;
            }
        }
        output.writeFixed64(Double.doubleToRawLongBits(((Double) value).doubleValue()));
    }

    public final void makeImmutable2() {
        if (this.isImmutable) {
            return;
        }
        SortedFieldMap map = this.fields;
        int size = map.entryList.size();
        // Every message value is frozen through its schema before being marked immutable.
        for (int i = 0; i < size; i++) {
            Map.Entry entry = map.getEntryAt(i);
            if (entry.getValue() instanceof ProtoMessage) {
                ProtoMessage message = (ProtoMessage) entry.getValue();
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                registry.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        if (!map.immutable) {
            if (map.entryList.size() > 0) {
                map.getEntryAt(0).getKey().getClass();
                throw new ClassCastException();
            }
            Iterator iterator = map.overflowEntries().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry) iterator.next()).getKey().getClass();
                throw new ClassCastException();
            }
        }
        if (!map.immutable) {
            // Empty maps are swapped for the shared empty map and others for unmodifiable views,
            // before the map is flagged immutable.
            map.overflow = map.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.overflow);
            map.descending = map.descending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map.descending);
            map.immutable = true;
        }
        // Set last so a later call returns at once.
        this.isImmutable = true;
    }

    @Override
    public final Object clone() {
        MessageWrapper copy = new MessageWrapper();
        SortedFieldMap map = this.fields;
        // With no entries in either the sorted list or the overflow, the clone is simply a new
        // empty wrapper; any entry makes the method throw instead.
        if (map.entryList.size() <= 0) {
            Iterator iterator = map.overflowEntries().iterator();
            if (!iterator.hasNext()) {
                return copy;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            throw new ClassCastException();
        }
        Map.Entry entry = map.getEntryAt(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageWrapper)) {
            return false;
        }
        // Two wrappers are equal when their field maps are equal, whatever their immutable flag.
        return this.fields.equals(((MessageWrapper) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    static {
        ZERO_TAG = 0;
        new MessageWrapper(0);
    }
}
