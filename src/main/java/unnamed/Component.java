package unnamed;

/** A part of the media engine (DeviceFlags). */
public interface Component {
}
