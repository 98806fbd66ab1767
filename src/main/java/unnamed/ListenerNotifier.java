/*
 * Runnable that passes the BMError, through Utils.ifNotNull, to a ListenerErrorConsumer for the
 * listener reached through source.b. The index is copied into that consumer and changes nothing
 * else here.
 */
package unnamed;

import io.bidmachine.core.Utils;
import io.bidmachine.utils.BMError;

public final class ListenerNotifier implements Runnable {
    public final int index;
    public final io.bidmachine.e source;
    public final BMError error;

    public ListenerNotifier(io.bidmachine.e eVar, BMError bMError, int i) {
        this.index = i;
        this.source = eVar;
        this.error = bMError;
    }

    @Override
    public final void run() {
        // The branches differ only in the index, 0 or 1, given to ListenerErrorConsumer; any index
        // other than 0 behaves like 1.
        switch (this.index) {
            case 0:
                io.bidmachine.e eVar = this.source;
                BMError bMError = this.error;
                Utils.ifNotNull(eVar.b.listener, new ListenerErrorConsumer(eVar, bMError, 0));
                return;
            default:
                io.bidmachine.e eVar2 = this.source;
                BMError bMError2 = this.error;
                Utils.ifNotNull(eVar2.b.listener, new ListenerErrorConsumer(eVar2, bMError2, 1));
                return;
        }
    }
}
