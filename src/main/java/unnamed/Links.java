package unnamed;

/** An ordered set element's neighbours: Symbols.END_OF_CHAIN where there is none. */
public final class Links {
    public final Object previous;
    public final Object next;

    public Links(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
