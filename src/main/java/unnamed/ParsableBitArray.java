package unnamed;

/** A bit reader over a byte array: media3's ParsableBitArray. */
public final class ParsableBitArray {
    public final androidx.media3.common.util.ParsableBitArray bits;

    /** The view is over data itself, so later writes to data are seen. The last two are not used. */
    public ParsableBitArray(byte[] data, int limit, int unused, byte unusedMarker) {
        this.bits = new androidx.media3.common.util.ParsableBitArray(data, limit);
    }

    public void setPosition(int position) {
        bits.setPosition(position);
    }

    public int readBits(int numBits) {
        return bits.readBits(numBits);
    }
}
