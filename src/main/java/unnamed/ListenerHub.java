package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the listeners that one factory call hands out. */
public final class ListenerHub {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
