package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class DvbAppInfoSectionParser extends tz {

    public DvbAppInfoSectionParser(int i) {
        super(i);
    }

    @Override
    public final Metadata I(j93 inputBuffer, ByteBuffer byteBuffer) {
        // Only sections whose first byte is table id 116 are parsed. Anything else yields null.
        if (byteBuffer.get() != 116) {
            return null;
        }
        s60 bits = new s60(byteBuffer.array(), byteBuffer.limit(), 2, (byte) 0);
        bits.Q(12);
        int sectionLength = bits.l(12);
        // The length counts a trailing 4-byte CRC, which is excluded. For example, length 40 read
        // at byte position 3 stops the loop at byte 39.
        int sectionEnd = bits.f() + (sectionLength - 4);
        bits.Q(44);
        bits.R(bits.l(12));
        bits.Q(16);
        ArrayList arrayList = new ArrayList();
        while (bits.f() < sectionEnd) {
            bits.Q(48);
            int controlCode = bits.l(8);
            bits.Q(4);
            int descriptorsLength = bits.l(12);
            int descriptorsEnd = bits.f() + descriptorsLength;
            String prefix = null;
            String suffix = null;
            while (bits.f() < descriptorsEnd) {
                int descriptorTag = bits.l(8);
                int descriptorLength = bits.l(8);
                int descriptorEnd = bits.f() + descriptorLength;
                // Tag 2 with subtype 3 supplies the prefix and tag 21 the suffix. Other tags are
                // skipped.
                if (descriptorTag == 2) {
                    int subType = bits.l(16);
                    bits.Q(8);
                    if (subType == 3) {
                        // If several prefix entries exist, the last one read wins.
                        while (bits.f() < descriptorEnd) {
                            int prefixLength = bits.l(8);
                            Charset charset = g90.a;
                            byte[] bytes = new byte[prefixLength];
                            bits.q(prefixLength, bytes);
                            prefix = new String(bytes, charset);
                            int entryCount = bits.l(8);
                            for (int index = 0; index < entryCount; index++) {
                                bits.R(bits.l(8));
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset charset2 = g90.a;
                    byte[] bytes2 = new byte[descriptorLength];
                    bits.q(descriptorLength, bytes2);
                    suffix = new String(bytes2, charset2);
                }
                // Positions from f() are in bytes, so they are multiplied by 8 here; this skips
                // any bytes of the descriptor left unread.
                bits.N(descriptorEnd * 8);
            }
            bits.N(descriptorsEnd * 8);
            // An entry is added only when both parts were found; its text is prefix followed by
            // suffix.
            if (prefix != null && suffix != null) {
                arrayList.add(new AppInfoTable(controlCode, prefix.concat(suffix)));
            }
        }
        // An empty result returns null rather than an empty Metadata.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Metadata(arrayList);
    }
}
