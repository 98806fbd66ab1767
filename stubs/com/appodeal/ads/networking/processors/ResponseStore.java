// Stand-in for the Appodeal SDK core's default processor of answers: keeps the last JSON answer of
// each request path, where the core's parts read it.
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.network.NetworkResponse;
import com.appodeal.ads.networking.NetworkRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResponseStore implements Processor {
    public final Map<String, NetworkResponse.JsonResult> answers = new ConcurrentHashMap<>();

    @Override
    public void process(NetworkRequest request, NetworkResponse.JsonResult result) {
        answers.put(request.path, result);
    }
}
