/*
 * Holds one FirstAdapter and one SecondAdapter together; the constructor takes the second adapter
 * first.
 */
package unnamed;

public final class AdapterPair {
    public final FirstAdapter first;
    public final SecondAdapter second;

    public AdapterPair(SecondAdapter secondAdapter, FirstAdapter firstAdapter) {
        first = firstAdapter;
        second = secondAdapter;
    }
}
