package unnamed;

import androidx.media3.container.NalUnitUtil;

/** NAL unit helpers, handed on to media3's NalUnitUtil. */
public final class NalUnitParser {
    public static final byte[] NAL_START_CODE = NalUnitUtil.NAL_START_CODE;

    private NalUnitParser() {
    }

    /** Parses the H.265 SPS NAL unit in data[start, end), its header included. */
    public static H265SpsInfo parseH265Sps(int start, int end, byte[] data) {
        return new H265SpsInfo(NalUnitUtil.parseH265SpsNalUnit(data, start, end));
    }
}
