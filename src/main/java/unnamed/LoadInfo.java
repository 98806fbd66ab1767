package unnamed;

/** What a load read: its request and how many bytes. */
public final class LoadInfo {
}
