package unnamed;

/** The player role of ResponseHolder; VideoPlayerRef is the media3 Player that fills it. */
public interface PlayerContract {
}
