// Stand-in for a BidMachine SDK internal class (obfuscated name o, kept): its device ids, n.b the
// vendor id when known.
package io.bidmachine;

public class o {
    public final Ids n;

    public o(Ids n) {
        this.n = n;
    }

    public static final class Ids {
        public final String b;

        public Ids(String b) {
            this.b = b;
        }
    }
}
