package unnamed;

/** The scopes that read one object: values holds size of them at the front. */
public final class ScopeSet {
    public Object[] values = new Object[16];
    public int size;

    public void add(Object scope) {
        for (int i = 0; i < size; i++) {
            if (values[i] == scope) {
                return;
            }
        }
        if (size == values.length) {
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        values[size++] = scope;
    }
}
