package unnamed;

/** Scores a codec for a format. */
public interface CodecScore {
    int score(Object codecInfo);
}
