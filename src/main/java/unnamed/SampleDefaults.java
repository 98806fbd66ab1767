package unnamed;

/** The default values of a track fragment's samples: here the sample description index. */
public final class SampleDefaults {
    public final int sampleDescriptionIndex;

    public SampleDefaults(int sampleDescriptionIndex) {
        this.sampleDescriptionIndex = sampleDescriptionIndex;
    }
}
