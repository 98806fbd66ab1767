package unnamed;

/** Where an extractor's read asks to go on reading (media3's PositionHolder). */
public final class PositionHolder {
    public long position;
}
