/*
 * Gives media extractors a byte stream with look-ahead over a DataReader. Index 0 of peekBuffer
 * holds the byte at position, so read, readFully, skip and skipFully drain buffered bytes before
 * calling the reader. position counts consumed bytes, peekBufferPosition is how far peeking has
 * run ahead of it, and peekBufferLength is how many bytes are buffered. Consuming buffered bytes
 * shifts the rest down and returns the peek position to the read position. End of input partway
 * through a Fully call surfaces as EOFException.
 */
package unnamed;

import androidx.media3.common.DataReader;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * ExtractorInput2 over a DataReader (a media3 data source). Peeked bytes are kept in a buffer
 * until they are read or skipped. IOExceptions of the reader pass through undeclared, as the
 * extractors that read it expect.
 */
public final class DefaultExtractorInput implements ExtractorInput2 {
    public final DataReader dataReader;
    public final long streamLength;
    public long position;
    /**
     * Grows by doubling, or to the exact size needed if larger, when a peek would pass its end.
     */
    public byte[] peekBuffer = new byte[65536];
    public int peekBufferPosition;
    public int peekBufferLength;

    public DefaultExtractorInput(DataReader dataReader, long position, long length) {
        this.dataReader = dataReader;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return streamLength;
    }

    @Override
    public long getPeekPosition() {
        // Bytes peeked but not yet read lie ahead of position, e.g. position 100 with 8 peeked
        // gives 108.
        return position + peekBufferPosition;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // The reader is asked only when no byte was buffered, and just once, so a short count is
        // normal; -1 means end of input.
        if (bytesRead == 0) {
            bytesRead = readFromReader(target, offset, length, 0, true);
        }
        position += bytesRead == -1 ? 0 : bytesRead;
        return bytesRead;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        readFully(target, offset, length, false);
    }

    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // Exits once length bytes are in or -1 comes back, which happens only when nothing at all
        // was read; end after a partial read throws EOFException.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromReader(target, offset, length, bytesRead, allowEndOfInput);
        }
        if (bytesRead == -1) {
            return false;
        }
        position += bytesRead;
        return true;
    }

    @Override
    public int skip(int length) {
        int skipped = Math.min(peekBufferLength, length);
        updatePeekBuffer(skipped);
        // As with read, buffered bytes are skipped alone; otherwise at most 4096 bytes are read
        // once into a throwaway array.
        if (skipped == 0) {
            skipped = readFromReader(new byte[Math.min(length, 4096)], 0, Math.min(length, 4096), 0, true);
        }
        position += skipped == -1 ? 0 : skipped;
        return skipped;
    }

    @Override
    public void skipFully(int length) {
        int skipped = Math.min(peekBufferLength, length);
        updatePeekBuffer(skipped);
        byte[] scratch = new byte[Math.min(length, 4096)];
        while (skipped < length) {
            int chunk = Math.min(length - skipped, scratch.length);
            // allowEndOfInput is false, so end of input throws EOFException rather than adding -1
            // to skipped.
            int bytesRead = readFromReader(scratch, 0, chunk, 0, false);
            skipped += bytesRead;
        }
        position += skipped;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        peekFully(target, offset, length, false);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // advancePeekPosition moved peekBufferPosition past the new bytes, so they are the length
        // bytes just before it.
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void advancePeekPosition(int length) {
        advancePeekPosition(length, false);
    }

    /** Returns false when allowEndOfInput is set and the input ends before the first new byte. */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        int newPosition = peekBufferPosition + length;
        if (newPosition > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(peekBuffer.length * 2, newPosition));
        }
        // Bytes already buffered past the peek position are reused instead of read again; the loop
        // fills only the rest.
        int bytesPeeked = peekBufferLength - peekBufferPosition;
        while (bytesPeeked < length) {
            // Writes at peekBufferPosition + bytesPeeked: with 10 buffered, peek position 4 and
            // length 8, bytesPeeked is 6, so 2 bytes are read at index 10 and 8 is returned.
            bytesPeeked = readFromReader(peekBuffer, peekBufferPosition, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            peekBufferLength = peekBufferPosition + bytesPeeked;
        }
        peekBufferPosition += length;
        // Keeps bytes buffered beyond the new peek position when this peek was shorter than an
        // earlier one.
        peekBufferLength = Math.max(peekBufferLength, peekBufferPosition);
        return true;
    }

    @Override
    public void resetPeekPosition() {
        peekBufferPosition = 0;
    }

    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        if (peekBufferLength == 0) {
            return 0;
        }
        int count = Math.min(peekBufferLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, count);
        updatePeekBuffer(count);
        return count;
    }

    private void updatePeekBuffer(int bytesConsumed) {
        peekBufferLength -= bytesConsumed;
        // Moves the remaining bytes to index 0 so it again holds the byte at position; the peek
        // position restarts there.
        peekBufferPosition = 0;
        System.arraycopy(peekBuffer, bytesConsumed, peekBuffer, 0, peekBufferLength);
    }

    /**
     * Reads into target[offset + bytesAlreadyRead ..] once; returns the new total, or -1 when the
     * input ended before any byte of this call with allowEndOfInput and nothing read yet.
     */
    private int readFromReader(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) {
        try {
            int bytesRead = dataReader.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
            if (bytesRead == -1) {
                if (bytesAlreadyRead == 0 && allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesAlreadyRead + bytesRead;
        } catch (IOException e) {
            // Also catches the EOFException thrown above; each exception is rethrown unchanged and
            // unwrapped, though no method declares it.
            throw DefaultExtractorInput.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
