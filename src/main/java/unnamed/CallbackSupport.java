package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** Channels that carry callback signals into a coroutine. */
public final class CallbackSupport {
    private CallbackSupport() {
    }

    /**
     * A channel of the given capacity (-1: conflated, keeping only the latest signal); mask marks
     * the arguments left to their defaults (2: the overflow policy, 4: the undelivered handler).
     */
    public static Channel newChannel(int capacity, int mask, Function1 onUndeliveredElement) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, (mask & 4) != 0 ? null : onUndeliveredElement);
    }
}
