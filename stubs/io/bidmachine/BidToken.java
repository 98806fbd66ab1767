// Stand-in for BidMachine's BidToken: an id and the ad request it was made for, which it can
// destroy.
package io.bidmachine;

public class BidToken {
    private final String id;
    private Object adRequest;

    public BidToken(String id, Object adRequest) {
        this.id = id;
        this.adRequest = adRequest;
    }

    public String getId() {
        return id;
    }

    /** Drops the ad request; the token no longer refers to one. */
    public void destroyAdRequest() {
        adRequest = null;
    }

    @Override
    public String toString() {
        return "BidToken{" + id + "}";
    }
}
