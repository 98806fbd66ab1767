package unnamed;

/** A loader that loads media in sequence (media3's SequenceableLoader). */
public interface SequenceableLoader3 {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(LoadInfo loadingInfo);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
