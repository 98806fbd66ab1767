package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.TsUtil;

/**
 * Reads MPEG-TS packet fields, handing on to media3's TsUtil.
 */
public final class TsPacketReader {
    private TsPacketReader() {
    }

    /**
     * The PCR of the packet that starts at startOfPacket, when it belongs to pcrPid and carries
     * one; C.TIME_UNSET otherwise.
     */
    public static long readTimestamp(ParsableByteArray2 packets, int startOfPacket, int pcrPid) {
        return TsUtil.readPcrFromPacket(new ParsableByteArray(packets.data, packets.limit), startOfPacket, pcrPid);
    }
}
