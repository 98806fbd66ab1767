// Stand-in for the DT Exchange (Fyber) SDK's ad request: the spot it asks for.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    public final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }
}
