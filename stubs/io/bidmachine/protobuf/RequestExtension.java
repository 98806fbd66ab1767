// Stand-in for BidMachine's RequestExtension protobuf message: its builder as a type only.
package io.bidmachine.protobuf;

public final class RequestExtension {
    public static final class Builder {
    }
}
