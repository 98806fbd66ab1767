package unnamed;

/** A value that can be saved and restored, such as the audio attributes of LayoutSpec. */
public interface Persistable {
}
