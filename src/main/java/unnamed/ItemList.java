package unnamed;

/** The items a view model holds until it is cleared: elements holds size of them at the front. */
public final class ItemList {
    public Object[] elements = new Object[10];
    public int size;
}
