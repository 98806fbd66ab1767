// Stand-in for the Appodeal SDK core's retry settings. Made as Kotlin's default-argument call
// makes it: (max retries, the mask of defaulted arguments, marker); a defaulted count is 0, so
// retrying is off.
package com.appodeal.ads.network.retry;

public final class RetryProvider {
    private final int maxRetries;

    public RetryProvider(Integer maxRetries, int defaults, Object marker) {
        this.maxRetries = (defaults & 1) != 0 || maxRetries == null ? 0 : maxRetries;
    }

    public boolean isRetryEnabled() {
        return maxRetries > 0;
    }
}
