package unnamed;

import java.util.List;
import java.util.Set;

/** Names, each with a list of string values. */
public interface StringValuesContract {
    void setValues(String name, Iterable values);

    List getValues(String name);

    boolean isEmpty();

    Set names();

    void clear();

    boolean contains(String name);

    Set getEntries();
}
