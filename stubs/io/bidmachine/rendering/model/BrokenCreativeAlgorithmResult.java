// Stand-in for BidMachine rendering's BrokenCreativeAlgorithmResult: one algorithm's verdict, its
// config name and how long the check took.
package io.bidmachine.rendering.model;

public class BrokenCreativeAlgorithmResult {
    private final Boolean broken;
    private final String algorithmParams;
    private final long durationMs;

    public BrokenCreativeAlgorithmResult(Boolean broken, String algorithmParams, long durationMs) {
        this.broken = broken;
        this.algorithmParams = algorithmParams;
        this.durationMs = durationMs;
    }

    public Boolean isBroken() {
        return broken;
    }

    public String getAlgorithmParams() {
        return algorithmParams;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
