package p.haeg.w;

import kotlin.Unit;

/**
 * The ad-quality SDK's receiver of a search result (unnamed.InvokeDispatcher kind 29): it keeps the last one.
 */
public final class SearchResultReceiver29 {
    public Object result;

    public Object a(Object result) {
        this.result = result;
        return Unit.INSTANCE;
    }
}
