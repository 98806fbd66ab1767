package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/** List helpers. */
public class DelayHelper {

    /** The last element; throws NoSuchElementException for an empty list. */
    public static Object getLast(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
