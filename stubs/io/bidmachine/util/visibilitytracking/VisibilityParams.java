// Stand-in for BidMachine's visibility tracking parameters: the visible share and time an ad needs.
package io.bidmachine.util.visibilitytracking;

public class VisibilityParams {
    public static final Companion Companion = new Companion();
    public final float visibilityPercent;
    public final long visibilityTimeMs;

    public VisibilityParams(float visibilityPercent, long visibilityTimeMs) {
        this.visibilityPercent = visibilityPercent;
        this.visibilityTimeMs = visibilityTimeMs;
    }

    public static final class Companion {
        public Builder createDefaultBuilder() {
            return new Builder();
        }
    }

    public static final class Builder {
        public float visibilityPercent = 0.5f;
        public long visibilityTimeMs = 1000L;

        public VisibilityParams build() {
            return new VisibilityParams(visibilityPercent, visibilityTimeMs);
        }
    }
}
