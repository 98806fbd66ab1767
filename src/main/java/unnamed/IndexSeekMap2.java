/*
 * Seek map that always reports seekable and maps a time to a single byte position. It converts the
 * time to a target time, then interpolates between target time 0 at floorBytePosition and
 * ceilingTimePosition at ceilingBytePosition, passing approxBytesPerFrame to the interpolator.
 */
package unnamed;

public final class IndexSeekMap2 implements SeekMap2
{
    public final TargetTimeConverter converter;
    public final long durationUs;
    public final long ceilingTimePosition;
    public final long floorBytePosition;
    public final long ceilingBytePosition;
    public final long approxBytesPerFrame;
    
    public IndexSeekMap2(final TargetTimeConverter converter, final long durationUs, final long ceilingTimePosition, final long floorBytePosition, final long ceilingBytePosition, final long approxBytesPerFrame) {
        this.converter = converter;
        this.durationUs = durationUs;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
    }
    
    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
    
    @Override
    public final SeekPointPair getSeekPoints(final long timeUs) {
        final TargetTimeConverter converter = this.converter;
        final long timeUsToTargetTime = converter.timeUsToTargetTime(timeUs);
        final long ceilingTime = this.ceilingTimePosition;
        final long floorByte = this.floorBytePosition;
        // Time 0 lines up with floorBytePosition. Any clamping or rounding of the result is done
        // inside Interpolator2.
        final long interpolateClamped = Interpolator2.interpolateClamped(timeUsToTargetTime, 0L, ceilingTime, floorByte, this.ceilingBytePosition, this.approxBytesPerFrame);
        final SeekPosition point = new SeekPosition(timeUs, interpolateClamped);
        // The same point fills both slots, so callers get one exact target instead of a bracketing
        // pair.
        return new SeekPointPair(point, point);
    }
    
    @Override
    public final boolean isSeekable() {
        return true;
    }
}
