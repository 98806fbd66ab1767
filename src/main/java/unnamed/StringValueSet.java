package unnamed;

import kotlin.jvm.functions.Function2;

/** Names with their lists of string values; forEach calls body with each name and its list. */
public interface StringValueSet {
    void forEach(Function2 body);
}
