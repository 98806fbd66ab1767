package unnamed;

/** An audio renderer: its events go out through eventDispatcher. */
public final class MediaAudioRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public MediaAudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
