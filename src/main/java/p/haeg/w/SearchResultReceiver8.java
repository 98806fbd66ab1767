package p.haeg.w;

import kotlin.Unit;

/**
 * The ad-quality SDK's receiver of a search result (unnamed.InvokeDispatcher kind 8): it keeps the last one.
 */
public final class SearchResultReceiver8 {
    public Object result;

    public Object d(Object result) {
        this.result = result;
        return Unit.INSTANCE;
    }
}
