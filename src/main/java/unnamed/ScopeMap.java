package unnamed;

import java.util.ArrayList;

/** For each object read, the set of scopes that read it; objects are matched by identity. */
public final class ScopeMap {
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<ScopeSet> sets = new ArrayList<>();

    /** The object's index, or -1 when no scope read it. */
    public int indexOf(Object value) {
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i) == value) {
                return i;
            }
        }
        return -1;
    }

    public ScopeSet valuesAt(int index) {
        return sets.get(index);
    }

    /** Records that scope read value. */
    public void add(Object value, Object scope) {
        int index = indexOf(value);
        if (index < 0) {
            keys.add(value);
            sets.add(new ScopeSet());
            index = keys.size() - 1;
        }
        sets.get(index).add(scope);
    }
}
