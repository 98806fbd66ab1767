// Stand-in for BidMachine rendering's media source given inline as base64 data.
package io.bidmachine.rendering.model;

public class Base64MediaSource {
    public final String base64;

    public Base64MediaSource(String base64) {
        this.base64 = base64;
    }
}
