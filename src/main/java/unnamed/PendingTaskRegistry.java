package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Pending tasks by ad format, each format's by task id; read and written under lock. */
public final class PendingTaskRegistry {
    public final Object lock = new Object();
    public final Map<Object, Map<String, PendingTask>> tasksByFormat = new HashMap<>();
}
