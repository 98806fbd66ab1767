// Stand-in for a BidMachine SDK internal class (obfuscated name e, kept): a request whose ad (b)
// holds the listener that its errors go to.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public class e {
    public final State b = new State();

    public static class State extends BidMachineAd {
        public ErrorListener listener;

        public State() {
            super(null, null);
        }
    }

    public interface ErrorListener {
        void onError(e source, BMError error);
    }
}
