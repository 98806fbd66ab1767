/*
 * Describes a retriable POST request: a URL, a RequestDataBuilder for its body, an output file
 * path and HttpClient.File as endpoint. Whether a retry is allowed is answered by a RetryProvider
 * made in the constructor.
 */
package com.appodeal.consent.networking;

import com.appodeal.ads.network.HttpClient;
import com.appodeal.ads.network.retry.Retriable;
import com.appodeal.ads.network.retry.RetryProvider;

import unnamed.Intrinsics;

public final class FileUploadRequest implements Retriable {
    public final RequestDataBuilder bodyBuilder;
    public final RetryProvider retryProvider;

    public final String url;
    public final HttpClient.Method method;
    public final HttpClient.File endpoint;
    public final String outputFilePath;

    public FileUploadRequest(String url, RequestDataBuilder requestDataBuilder, String outputFilePath) {
        // Built with the same arguments for every request, so callers cannot supply their own
        // retry settings.
        RetryProvider provider = new RetryProvider(null, 1, null);
        Intrinsics.checkNotNullParameter(requestDataBuilder, "bodyBuilder");
        Intrinsics.checkNotNullParameter(outputFilePath, "outputFilePath");
        // url is not null-checked, unlike the builder and output path, which are rejected by name
        // when null.
        this.url = url;
        this.bodyBuilder = requestDataBuilder;
        this.outputFilePath = outputFilePath;
        this.retryProvider = provider;
        this.method = HttpClient.Method.POST;
        this.endpoint = HttpClient.File.INSTANCE;
    }

    @Override
    public final boolean isRetryEnabled() {
        // Answers from the RetryProvider alone; no request field affects the result.
        return this.retryProvider.isRetryEnabled();
    }
}
