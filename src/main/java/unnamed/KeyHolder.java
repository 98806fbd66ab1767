package unnamed;

/** Something registered under an id. */
public final class KeyHolder {
    public final String id;

    public KeyHolder(String id) {
        this.id = id;
    }
}
