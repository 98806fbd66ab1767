// Stand-in for the Appodeal SDK core's retry marker of a request.
package com.appodeal.ads.network.retry;

public interface Retriable {
    boolean isRetryEnabled();
}
