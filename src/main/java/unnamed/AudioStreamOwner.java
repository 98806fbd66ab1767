package unnamed;

/** Owns an offloaded audio stream whose events an AudioStreamCallbackHolder receives. */
public interface AudioStreamOwner {
}
