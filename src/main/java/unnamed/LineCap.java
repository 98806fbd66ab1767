/*
 * Wraps a stroke cap code with value-based equality and hashing; toString names 0, 1 and 2 as
 * Butt, Round and Square and any other value as Unknown.
 */
package unnamed;

public final class LineCap {
    public final int value;

    public LineCap(int value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof LineCap)) {
            return false;
        }
        return this.value == ((LineCap) other).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        int current = this.value;
        return current == 0 ? "Butt" : current == 1 ? "Round" : current == 2 ? "Square" : "Unknown";
    }
}
