/*
 * A track output that consumes sample bytes and drops them, ignoring formats and sample metadata.
 * Bytes from a ParsableByteArray are skipped in place. Bytes from a DataReader are read into a
 * 4096-byte scratch buffer that each call overwrites and nothing reads back.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.io.EOFException;

public final class DiscardingTrackOutput implements TrackOutput {
    public final byte[] buffer = new byte[4096];

    @Override
    public final void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        data.skipBytes(length);
    }

    @Override
    public final int sampleData(DataReader dataReader, int length, boolean allowEndOfInput, int sampleDataPart) {
        try {
            byte[] bArr = this.buffer;
            // Reads at most one buffer's worth, so a caller wanting more must call again. The
            // return value is the number of bytes actually consumed.
            int read = dataReader.read(bArr, 0, Math.min(bArr.length, length));
            if (read != -1) {
                return read;
            }
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, unwrapped, including a checked IOException or
            // EOFException. The outer throw only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
    }

    @Override
    public final void format(Format format) {
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
