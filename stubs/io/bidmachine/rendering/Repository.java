// Stand-in for BidMachine rendering's media repository front: only the callback that a load reports
// its media or error to.
package io.bidmachine.rendering;

public class Repository {
    public interface ResultCallback {
        void onSuccess(Object media);

        void onError(Object error);
    }
}
