// Stand-in for BidMachine rendering's BrokenCreativeAlgorithmResult: one algorithm's verdict, its
// parameters and how long the check took.
package io.bidmachine.rendering.model;

public class BrokenCreativeAlgorithmResult {
    private final Boolean broken;
    private final BrokenCreativeAlgorithmParams algorithmParams;
    private final long durationMs;

    public BrokenCreativeAlgorithmResult(Boolean broken, BrokenCreativeAlgorithmParams algorithmParams, long durationMs) {
        this.broken = broken;
        this.algorithmParams = algorithmParams;
        this.durationMs = durationMs;
    }

    public Boolean isBroken() {
        return broken;
    }

    public BrokenCreativeAlgorithmParams getAlgorithmParams() {
        return algorithmParams;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
