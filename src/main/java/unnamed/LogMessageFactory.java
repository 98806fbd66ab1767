package unnamed;

import io.bidmachine.BidToken;

import kotlin.jvm.functions.Function0;

/**
 * Builds a log message only when it is written; kind picks the message and target holds what it
 * tells of.
 */
public final class LogMessageFactory implements Function0 {
    public final Object target;
    public final int kind;

    public LogMessageFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return "Bid token expired: " + ((BidToken) this.target).getId();
        }
    }
}
