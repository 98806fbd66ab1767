/*
 * Holds a string payload as an AtomEntry whose getType always returns one fixed int.
 */
package unnamed;

public final class MetadataAtom implements AtomEntry {
    public final String data;

    public MetadataAtom(String data) {
        this.data = data;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
