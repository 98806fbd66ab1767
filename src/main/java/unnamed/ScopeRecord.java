package unnamed;

import java.util.HashSet;

/** What one kind of observed scope read (scopeMap) and which of its scopes were invalidated. */
public final class ScopeRecord {
    public final ScopeMap scopeMap = new ScopeMap();
    public final HashSet<Object> invalidated = new HashSet<>();
}
