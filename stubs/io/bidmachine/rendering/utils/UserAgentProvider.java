// Stand-in for BidMachine rendering's UserAgentProvider: supplies the user agent string.
package io.bidmachine.rendering.utils;

public interface UserAgentProvider {

    String getUserAgent();
}
