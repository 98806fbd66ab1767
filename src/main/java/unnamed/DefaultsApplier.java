package unnamed;

import java.util.Map;

/** Handed a map of values to apply. */
public interface DefaultsApplier {
    void a(Map map);
}
