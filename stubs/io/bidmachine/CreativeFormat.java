// Stand-in for BidMachine's creative formats.
package io.bidmachine;

public enum CreativeFormat {
    Banner,
    Video,
    Native
}
