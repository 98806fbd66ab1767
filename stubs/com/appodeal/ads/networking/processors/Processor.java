// Stand-in for the Appodeal SDK core's processor of a request's JSON answer.
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.network.NetworkResponse;
import com.appodeal.ads.networking.NetworkRequest;

public interface Processor {
    void process(NetworkRequest request, NetworkResponse.JsonResult result);
}
