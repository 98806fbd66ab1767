// Stand-in for BidMachine's Session protobuf message: its builder takes a context builder.
package io.bidmachine.protobuf.sdk;

public final class Session {
    public static final class Builder {
        public Context.Builder context;

        public Builder setContext(Context.Builder context) {
            this.context = context;
            return this;
        }
    }

    public static final class Context {
        public static final class Builder {
        }
    }
}
