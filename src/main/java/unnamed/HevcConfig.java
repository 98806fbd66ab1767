/*
 * Parses an HEVC decoder configuration record into three results: the NAL-unit length size, one
 * buffer holding every parameter-set unit prefixed by a start code, and the aspect ratio and codec
 * string taken from the first SPS. Parsing takes two passes over the arrays. The first only sums
 * unit lengths to size the buffer; the reader is then rewound, and the second pass copies each
 * unit after its four-byte start code. Reading past the data surfaces as a malformed-data
 * ParsingException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List initializationData;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    public HevcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength, float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static HevcConfig parse(ByteBufferReader reader) throws ParsingException {
        float nextRatio;
        String nextCodecs;
        try {
            // Skips the fixed header fields that come before the length-size byte.
            reader.skipBytes(21);
            // The low two bits hold the length size minus one; for example, byte 0xFF gives 3, so
            // units carry 4-byte length prefixes.
            int lengthSizeMinusOne = reader.readUnsignedByte() & 3;
            int arrayCount = reader.readUnsignedByte();
            // Remembered so the second pass can rewind to the first array.
            int startPosition = reader.position;
            int totalLength = 0;
            for (int arrayIndex = 0; arrayIndex < arrayCount; arrayIndex++) {
                // Skips the array's type byte, since only lengths matter in this pass.
                reader.skipBytes(1);
                int unitCount = reader.readUnsignedShort();
                for (int unitIndex = 0; unitIndex < unitCount; unitIndex++) {
                    int unitLength = reader.readUnsignedShort();
                    // Each unit reserves 4 extra bytes for its start code; for example, units of
                    // 20 and 8 bytes need 24 + 12 = 36.
                    totalLength += unitLength + 4;
                    reader.skipBytes(unitLength);
                }
            }
            reader.setPosition(startPosition);
            byte[] buffer = new byte[totalLength];
            float ratio = 1.0f;
            String codecString = null;
            int offset = 0;
            for (int arrayIndex = 0; arrayIndex < arrayCount; arrayIndex++) {
                // The low six bits of the array header give the NAL unit type.
                int nalUnitType = reader.readUnsignedByte() & 63;
                int unitCount = reader.readUnsignedShort();
                for (int unitIndex = 0; unitIndex < unitCount; unitIndex++) {
                    int unitLength = reader.readUnsignedShort();
                    System.arraycopy(NalUnitParser.NAL_START_CODE, 0, buffer, offset, 4);
                    int dataStart = offset + 4;
                    System.arraycopy(reader.data, reader.position, buffer, dataStart, unitLength);
                    // Only the first unit of an SPS array (type 33) sets the ratio and codec
                    // string. Other units keep the previous values, which start at 1.0 and null.
                    if (nalUnitType == 33 && unitIndex == 0) {
                        H265SpsInfo spsInfo = NalUnitParser.parseH265Sps(dataStart, dataStart + unitLength, buffer);
                        float spsRatio = spsInfo.pixelWidthHeightRatio;
                        nextCodecs = CoroutineBuilders2.buildHevcCodecs(spsInfo.profileSpace, spsInfo.tierFlag, spsInfo.profileIdc, spsInfo.compatibilityFlags, spsInfo.constraintBytes, spsInfo.levelIdc);
                        nextRatio = spsRatio;
                    } else {
                        nextRatio = ratio;
                        nextCodecs = codecString;
                    }
                    // The offset moves past the start code and payload, and the reader skips the
                    // bytes that were copied directly from its array.
                    offset = dataStart + unitLength;
                    reader.skipBytes(unitLength);
                    ratio = nextRatio;
                    codecString = nextCodecs;
                }
            }
            // With no units at all the result is an empty list rather than a zero-length buffer.
            // The length field size is the stored value plus one.
            return new HevcConfig(totalLength == 0 ? Collections.<byte[]>emptyList() : Collections.singletonList(buffer), lengthSizeMinusOne + 1, ratio, codecString);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParsingException.createMalformed("Error parsing HEVC config", e);
        }
    }
}
