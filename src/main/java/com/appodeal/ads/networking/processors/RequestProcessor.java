/*
 * Forwards each processing call to the processor held by ProcessorHolder, after checking that both
 * the request and the JSON result are non-null.
 */
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.network.NetworkResponse;
import com.appodeal.ads.networking.NetworkRequest;

import unnamed.Intrinsics;

public final class RequestProcessor implements Processor {

    public static final RequestProcessor instance = new RequestProcessor();

    /**
     * Reading the lazy value in a field initializer builds the shared processor when the static
     * instance is created, not on the first process call.
     */
    public final Processor delegate = (Processor) ProcessorHolder.processor.getValue();

    @Override
    public void process(NetworkRequest request, NetworkResponse.JsonResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "response");
        delegate.process(request, result);
    }
}
