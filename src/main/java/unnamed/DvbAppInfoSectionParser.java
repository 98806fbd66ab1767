/*
 * Decodes one metadata section into a list of entries, each pairing a control code with a string
 * joined from two descriptor kinds. An outer loop walks the entries up to the section end, and an
 * inner loop walks each entry's descriptors. Sections whose first byte is wrong, or that contain
 * no complete entry, yield null.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.common.base.Charsets;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class DvbAppInfoSectionParser extends SimpleMetadataDecoder {

    public DvbAppInfoSectionParser(int i) {
        super();
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        // Any first byte other than 116 rejects the section with null.
        if (byteBuffer.get() != 116) {
            return null;
        }
        // Reads from index 0 of the backing array, so the byte just consumed by get() is read
        // again and falls within the first 12 skipped bits.
        ParsableBitArray bits = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
        bits.skipBits(12);
        int sectionLength = bits.readBits(12);
        // The loop bound excludes the last four bytes. For example, a length of 20 read with the
        // position at byte 3 gives 3 + 16 = 19.
        int sectionEnd = bits.getBytePosition() + (sectionLength - 4);
        bits.skipBits(44);
        bits.skipBytes(bits.readBits(12));
        bits.skipBits(16);
        ArrayList arrayList = new ArrayList();
        while (bits.getBytePosition() < sectionEnd) {
            bits.skipBits(48);
            int controlCode = bits.readBits(8);
            bits.skipBits(4);
            int descriptorsLength = bits.readBits(12);
            int descriptorsEnd = bits.getBytePosition() + descriptorsLength;
            // Both are reset for each entry, and the entry counts only if both get set; a later
            // matching tag-2 block overwrites an earlier prefix.
            String prefix = null;
            String suffix = null;
            while (bits.getBytePosition() < descriptorsEnd) {
                int descriptorTag = bits.readBits(8);
                int descriptorLength = bits.readBits(8);
                int descriptorEnd = bits.getBytePosition() + descriptorLength;
                if (descriptorTag == 2) {
                    int subType = bits.readBits(16);
                    bits.skipBits(8);
                    if (subType == 3) {
                        while (bits.getBytePosition() < descriptorEnd) {
                            int prefixLength = bits.readBits(8);
                            Charset charset = Charsets.US_ASCII;
                            byte[] bytes = new byte[prefixLength];
                            bits.readBytes(bytes, 0, prefixLength);
                            prefix = new String(bytes, charset);
                            int entryCount = bits.readBits(8);
                            // The length-prefixed items after the prefix are skipped, not kept.
                            for (int index = 0; index < entryCount; index++) {
                                bits.skipBytes(bits.readBits(8));
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset charset2 = Charsets.US_ASCII;
                    byte[] bytes2 = new byte[descriptorLength];
                    bits.readBytes(bytes2, 0, descriptorLength);
                    suffix = new String(bytes2, charset2);
                }
                // Jumping to descriptorEnd skips any bytes the branches did not read, including
                // whole descriptors with other tags.
                bits.setPosition(descriptorEnd * 8);
            }
            bits.setPosition(descriptorsEnd * 8);
            if (prefix != null && suffix != null) {
                // For example, prefix "ab" and suffix "cd" give "abcd".
                arrayList.add(new AppInfoTable(controlCode, prefix.concat(suffix)));
            }
        }
        // Returns null rather than empty Metadata when no entry qualified.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Metadata(arrayList);
    }
}
