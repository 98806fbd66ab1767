// Stand-in for BidMachine rendering's event manager (obfuscated name c, kept): listeners by event
// type and the keys of the single events already sent, read through its static a(...)/b(...).
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.EventType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class c {
    private final SentEvents sentSingleEvents = new SentEvents();
    private final Map<EventType, List<Listener>> listeners = new HashMap<>();

    public static SentEvents a(c manager) {
        return manager.sentSingleEvents;
    }

    public static Map<EventType, List<Listener>> b(c manager) {
        return manager.listeners;
    }

    public static void a(c manager, List<?> listeners, EventType eventType, Object[] args) {
        for (Object listener : listeners) {
            ((Listener) listener).onEvent(eventType, args);
        }
    }

    public interface Listener {
        void onEvent(EventType eventType, Object[] args);
    }

    /** The keys (event type, then arguments) of single events sent so far. */
    public static final class SentEvents {
        private final Set<List<?>> sent = new HashSet<>();

        public boolean a(List<?> key) {
            return sent.contains(key);
        }
    }
}
