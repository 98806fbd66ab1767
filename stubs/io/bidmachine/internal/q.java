// Stand-in for an obfuscated BidMachine internal task: a() records that it ran.
package io.bidmachine.internal;

public class q {
    public int runs;

    public void a() {
        runs++;
    }
}
