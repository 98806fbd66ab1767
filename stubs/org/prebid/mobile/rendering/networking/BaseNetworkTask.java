// Stand-in for Prebid Mobile's BaseNetworkTask: the task of one bid request; it sends nothing and
// holds the response text it was given.
package org.prebid.mobile.rendering.networking;

public class BaseNetworkTask {
    private final String responseString;

    public BaseNetworkTask(String responseString) {
        this.responseString = responseString;
    }

    public String getResponseString() {
        return responseString;
    }
}
