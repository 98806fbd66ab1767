/*
 * Byte source in one of two forms chosen by constructor. Type 0 wraps another SourceWrapper under
 * a WatchdogTimeout: each read and close enters the watchdog, delegates, then exits, and a call
 * that ends after the watchdog fired throws a timeout exception instead. Type 1 reads from an
 * InputStream straight into the sink's segments after checking a Deadline. Checked exceptions
 * leave read and close through sneakyThrow, since the methods declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceWrapper implements SegmentSource {
    public final int type;
    public final Object first;
    public final Object second;

    public SourceWrapper(WatchdogTimeout timeout, SourceWrapper source) {
        this.type = 0;
        this.first = timeout;
        this.second = source;
    }

    public SourceWrapper(InputStream input, Deadline deadline) {
        this.type = 1;
        this.first = input;
        this.second = deadline;
    }

    @Override
    public final void close() {
        try {
            switch (this.type) {
                case 0:
                    WatchdogTimeout async = (WatchdogTimeout)this.first;
                    SourceWrapper src = (SourceWrapper)this.second;
                    // Entering before delegating puts the inner close under the watchdog.
                    async.enter();

                    try {
                        src.close();
                    } catch (Throwable e) {
                        // An I/O failure becomes a timeout error when the watchdog fired.
                        Throwable thrown = e;
                        if (e instanceof IOException && async.exit()) {
                            thrown = async.newTimeoutException((IOException)e);
                        }
                        async.exit();
                        throw thrown;
                    }

                    // Even a close that succeeded throws when the watchdog fired meanwhile.
                    if (async.exit()) {
                        throw async.newTimeoutException((IOException)null);
                    }
                    return;
                default:
                    ((InputStream)this.first).close();
                    return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            switch (this.type) {
                case 0:
                    WatchdogTimeout async = (WatchdogTimeout)this.first;
                    SourceWrapper src = (SourceWrapper)this.second;
                    async.enter();

                    long read;
                    try {
                        read = src.read(sink, byteCount);
                    } catch (Throwable e) {
                        // An I/O failure becomes a timeout error when the watchdog fired.
                        Throwable thrown = e;
                        if (e instanceof IOException && async.exit()) {
                            thrown = async.newTimeoutException((IOException)e);
                        }
                        async.exit();
                        throw thrown;
                    }

                    // Likewise a read that returned data is turned into a timeout error when the
                    // watchdog fired.
                    if (async.exit()) {
                        throw async.newTimeoutException((IOException)null);
                    }
                    return read;
                default:
                    // A zero count returns before the deadline or stream are touched; a negative
                    // one is rejected.
                    if (byteCount == 0L) {
                        return 0L;
                    } else if (byteCount < 0L) {
                        throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    } else {
                        try {
                            ((Deadline)this.second).throwIfReached();
                            BufferSegment seg = sink.writableSegment(1);
                            // The read is capped at the free room in the 8192-byte segment: with
                            // limit 8000 and byteCount 1000, n is 192.
                            int n = (int)Math.min(byteCount, (long)(8192 - seg.limit));
                            int readBytes = ((InputStream)this.first).read(seg.data, seg.limit, n);
                            if (readBytes == -1) {
                                // At end of stream a segment left empty is unlinked from the sink
                                // and recycled, so no empty segment stays in the buffer; -1 is
                                // returned.
                                if (seg.pos == seg.limit) {
                                    sink.head = seg.pop();
                                    SegmentRecycler.recycle(seg);
                                }

                                return -1L;
                            } else {
                                // The segment's limit and the sink's size both grow by the bytes
                                // read, keeping them consistent.
                                seg.limit += readBytes;
                                long size = sink.size;
                                sink.size = size + readBytes;
                                return readBytes;
                            }
                        } catch (AssertionError e) {
                            // AssertionErrors that ResultUtils classes as I/O failures are
                            // rethrown as IOException; others propagate unchanged.
                            if (ResultUtils.isIoAssertion(e)) {
                                throw new IOException(e);
                            } else {
                                throw e;
                            }
                        }
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Deadline timeout() {
        // Type 0 exposes the watchdog, type 1 the deadline it checks.
        switch (this.type) {
            case 0:
                return (WatchdogTimeout)this.first;
            default:
                return (Deadline)this.second;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return "AsyncTimeout.source(" + (SourceWrapper)this.second + ")";
            default:
                return "source(" + (InputStream)this.first + ")";
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
