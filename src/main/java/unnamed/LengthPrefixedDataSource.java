/*
 * A ReadableSource that splits a stream of payload blocks, each blockSize bytes long, and
 * length-prefixed metadata blocks. read returns only payload to the caller. Each non-empty
 * metadata block, with its trailing zero bytes trimmed, is written as one sample to the
 * MetadataSink's output. Listener attachment, URI and headers pass through to the upstream. open
 * and close always throw, so this class only reads and never opens or closes the upstream.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class LengthPrefixedDataSource
        implements ReadableSource {

    public final ReadableSource upstream;
    public final int blockSize;
    public final MetadataSink muxer;
    public final byte[] singleByte;
    /**
     * Payload bytes left in the current block. Because it starts at blockSize, the stream is read
     * as beginning with a full payload block, and the first length byte is expected only after
     * blockSize bytes.
     */
    public int remainingBytes;

    public LengthPrefixedDataSource(ReadableSource upstream, int blockSize, MetadataSink muxer) {
        // Each block must carry payload so that the countdown in read makes progress.
        Checks.checkArgument(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.muxer = muxer;
        this.singleByte = new byte[1];
        this.remainingBytes = blockSize;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void attach(TransferObserver listener) {
        this.upstream.attach(listener);
    }

    @Override
    public final long open(ReadSpec spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    // Every block is preceded by a length byte (in units of 16 bytes) and that many metadata bytes
    @Override
    public final int read(byte[] buffer, int bufferOffset, int length)
            throws IOException, InterruptedIOException, UnsupportedEncodingException, WrappedException, WrappedException2, SourceReadException,
            StreamReadException, ChunkReadException, DataReadException, InputReadException, BufferReadException, UpstreamReadException {
        if(this.remainingBytes == 0) {
            ConsumerTypeWrapper source = this.upstream;
            if(source.read(this.singleByte, 0, 1) != -1) {
                // Example: length byte 0x03 gives 3 << 4 = 48 metadata bytes. The & 0xFF keeps
                // bytes above 127 positive, so the largest block is 255 × 16 = 4080 bytes.
                int metadataLength = (this.singleByte[0] & 0xFF) << 4;
                if(metadataLength != 0) {
                    byte[] metadata = new byte[metadataLength];
                    int bytesRead;
                    // Loops because upstream.read may return fewer bytes than requested. If input
                    // ends partway through the metadata, the whole read returns -1.
                    for(int left = metadataLength; left > 0; left -= bytesRead) {
                        bytesRead = source.read(metadata, metadataLength - left, left);
                        if(bytesRead == -1) {
                            return -1;
                        }
                    }
                    // Trailing zero bytes are dropped, so a block of nothing but zeros writes no
                    // sample.
                    while(metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                        --metadataLength;
                    }
                    if(metadataLength > 0) {
                        ByteBufferReader reader = new ByteBufferReader(metadata, metadataLength);
                        MetadataSink sink = this.muxer;
                        // The first sample uses baseTimeUs. Once a sample has been written, later
                        // ones use the greater of the time source's current time and baseTimeUs.
                        long timeUs = sink.started ? Math.max(sink.timeSource.currentTimeUs(true), sink.baseTimeUs) : sink.baseTimeUs;
                        int size = reader.bytesLeft();
                        SampleOutput output = sink.output;
                        output.writeData(size, reader);
                        // Each metadata block becomes one sample whose size equals its trimmed
                        // length.
                        output.commitSample(timeUs, 1, size, 0, null);
                        sink.started = true;
                    }
                }
                // The countdown restarts even when the length byte was zero.
                this.remainingBytes = this.blockSize;
            }
            else {
                // End of input where a length byte is due ends the stream.
                return -1;
            }
        }
        // Capped at remainingBytes so the next length byte is never handed to the caller as
        // payload.
        int read = this.upstream.read(buffer, bufferOffset, Math.min(this.remainingBytes, length));
        if(read != -1) {
            // A -1 result leaves the countdown unchanged.
            this.remainingBytes -= read;
        }
        return read;
    }
}
