// Stand-in for a BidMachine SDK lambda renamed into package unnamed: hands the request's error to
// its listener (both kinds report the same way here).
package unnamed;

import io.bidmachine.e;
import io.bidmachine.utils.BMError;

import java.util.function.Consumer;

public class ListenerErrorConsumer implements Consumer<e.ErrorListener> {
    public final e source;
    public final BMError error;
    public final int kind;

    public ListenerErrorConsumer(e source, BMError error, int kind) {
        this.source = source;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void accept(e.ErrorListener listener) {
        listener.onError(source, error);
    }
}
