package unnamed;

/** Makes the parts an AudioSink2 task needs. */
public interface ComponentFactory {
}
