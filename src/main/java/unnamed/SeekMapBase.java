package unnamed;

/** A seek map that hands its calls on to another one; subclasses change what they need. */
public class SeekMapBase implements SeekMap3 {
    public final SeekMap3 seekMap;

    public SeekMapBase(SeekMap3 seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }
}
