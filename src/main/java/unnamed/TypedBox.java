/*
 * Wraps a rating payload as a typed entry that always reports one fixed type code.
 */
package unnamed;

public final class TypedBox implements TypedEntry {
    public final Rating payload;

    public TypedBox(Rating payload) {
        this.payload = payload;
    }

    @Override
    public final int getType() {
        // The same constant is returned for every instance, whatever the payload.
        return 1718776947;
    }
}
