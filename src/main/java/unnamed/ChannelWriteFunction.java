/*
 * Wraps one of two behaviours as a Kotlin function, chosen by which constructor is used. In mode
 * 0, each incoming ByteBuffer is written to a channel, and a shared LongHolder keeps the running
 * count so the total written never exceeds length. Mode 1 passes the WebView argument, together
 * with the stored state, target and length, to WebViewSearchLog.g. Any throwable, including a
 * checked IOException from the channel, is rethrown unchanged.
 */
package unnamed;

import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelWriteFunction implements Function1 {

    // 0: write a buffer to a channel up to a byte limit, 1: forward a WebView to WebViewSearchLog.g
    public final int mode;
    public final long length;
    public final Object state;
    public final Object target;

    public ChannelWriteFunction(long length, LongHolder state, WritableByteChannel target) {
        this.mode = 0;
        this.length = length;
        this.state = state;
        this.target = target;
    }

    public ChannelWriteFunction(p.haeg.w.WebViewSearchLog state, Object target, long length) {
        this.mode = 1;
        this.state = state;
        this.target = target;
        this.length = length;
    }

    public final Object invoke(Object input) {
        try {
            switch (mode) {
                case 0: {
                    LongHolder info = (LongHolder) this.state;
                    WritableByteChannel ch = (WritableByteChannel) this.target;
                    ByteBuffer bb = (ByteBuffer) input;
                    ParameterChecks.checkParameterNotNull(bb, "bb");
                    long dAcc = info.value;
                    long tLen = this.length;
                    // Bytes still allowed. For example, with length 100, value 90 and a 25-byte
                    // buffer, remaining is 10, so only 10 bytes are written, value becomes 100,
                    // and 15 bytes stay unread in the buffer.
                    long remaining = tLen - dAcc;

                    if(remaining < bb.remaining()) {
                        int oldlimit = bb.limit();
                        // The int cast fits, because remaining is smaller than bb.remaining(),
                        // which is an int.
                        bb.limit(bb.position() + (int)remaining);

                        // A channel write may take fewer bytes than offered, so writing repeats
                        // until the limited region is drained.
                        while (bb.hasRemaining()) {
                            ch.write(bb);
                        }

                        // Restoring the limit leaves the unwritten tail visible to the caller.
                        bb.limit(oldlimit);
                        info.value += remaining;
                    } else {
                        long written = 0L;

                        while (bb.hasRemaining()) {
                            written += (long) ch.write(bb);
                        }

                        info.value += written;
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    return p.haeg.w.WebViewSearchLog.g((p.haeg.w.WebViewSearchLog) this.state, this.target, this.length, (WebView) input);
                }
            }
        } catch (Throwable throwable) {
            // Lets a checked exception escape invoke, which cannot declare it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
