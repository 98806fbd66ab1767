package unnamed;

/**
 * Field types of the protobuf wire format, in the order that AppUtils.readPrimitiveField2 switches
 * on.
 */
public enum WireFieldType {
    INT64, DOUBLE, UINT64, FIXED64, INT32, UINT32, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES,
    SFIXED64, ENUM, FLOAT, SFIXED32, SINT64, SINT32
}
