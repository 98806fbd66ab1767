/*
 * Holds one MRAID ad's settings in final fields. Changing any of them means building a new
 * instance with every field copied, as the banner's scaling does.
 */
package com.appodeal.ads.adapters.iab.mraid.unified;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.RestrictedData;

public final class MraidAdParams implements AdUnitParams {

    public final RestrictedData restrictedData;
    /**
     * Read by the click handling in both listeners, together with timeoutMs. The markup paths take
     * their markup as a separate argument.
     */
    public final String markup;
    public final String baseUrl;
    /**
     * The id that the wrappers check and then pass to the view's load call.
     */
    public final String adUnitId;
    public final String publisherId;
    public final String appKey;
    public final long timeoutMs;
    public final boolean landscape;
    public final boolean useCustomClose;
    /**
     * Checked against the banner's maximum size. height must be nonzero when scaling is tried,
     * because it is the divisor.
     */
    public final int width;
    public final int height;
    /**
     * Only the full-screen view config receives this value.
     */
    public final int skipOffset;

    public MraidAdParams(
            RestrictedData restrictedData,
            String markup,
            String baseUrl,
            String adUnitId,
            String publisherId,
            String appKey,
            long timeoutMs,
            boolean landscape,
            boolean useCustomClose,
            int width,
            int height,
            int skipOffset
    ) {
        this.restrictedData = restrictedData;
        this.markup = markup;
        this.baseUrl = baseUrl;
        this.adUnitId = adUnitId;
        this.publisherId = publisherId;
        this.appKey = appKey;
        this.timeoutMs = timeoutMs;
        this.landscape = landscape;
        this.useCustomClose = useCustomClose;
        this.width = width;
        this.height = height;
        this.skipOffset = skipOffset;
    }
}
