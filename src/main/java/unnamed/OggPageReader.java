/*
 * Finds and parses Ogg page headers, storing the header type, granule position, segment count,
 * header size and payload size of the last page read in public fields. It offers three parallel
 * seek/read pairs, one per input type: ExtractorInput2 with a ByteBufferReader, ExtractorInput3
 * with a ParsableByteArray2, and media3 ExtractorInput with a ParsableByteArray. The constructor
 * argument fixes which scratch buffer exists, so only the matching pair works and the others throw
 * ClassCastException. Callers seek to a page start first and then read the header, which only
 * peeks at the input.
 */
package unnamed;

import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.ExtractorUtil;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader {

    /**
     * The buffer type is chosen by the constructor. It is reset to 27 bytes for the fixed header,
     * then to the segment count for the lacing table.
     */
    public final Object scratch;

    /**
     * 255 entries cover the largest count an unsigned byte can hold. After a read, only the first
     * pageSegmentCount entries are valid.
     */
    public final int[] laceValues;
    public long granulePosition;
    public int type;
    public int pageSegmentCount;
    public int headerSize;
    public int payloadSize;


    /**
     * 1 selects the media3 buffer, 2 selects ParsableByteArray2, and any other value selects
     * ByteBufferReader.
     */
    public OggPageReader(int i) {
        switch (i) {
            case 1:
                laceValues = new int[255];
                scratch = new ParsableByteArray(255);
                break;
            case 2:
                laceValues = new int[255];
                scratch = new ParsableByteArray2(255);
                break;
            default:
                laceValues = new int[255];
                scratch = new ByteBufferReader(255);
                break;
        }
    }

    /**
     * Scans byte by byte for the 4-byte value 1332176723 that every header read here must begin
     * with. The input must have no pending peek. j is an end position, or -1 for no limit. On a
     * match the peek is undone, leaving the read position on the page start.
     */
    public final boolean seekPageHeader(ExtractorInput2 extractorInput2, long j) {
        ByteBufferReader scratch = (ByteBufferReader) this.scratch;
        Checks.checkState(extractorInput2.getPosition() == extractorInput2.getPeekPosition());
        scratch.reset(4);
        while (true) {
            boolean z = false;
            // Stops once position + 4 reaches j: with j = 100, the last position tried is 95.
            if (j != -1 && extractorInput2.getPosition() + 4 >= j) {
                break;
            }
            byte[] data = scratch.data;
            try {
                // peekFully may throw an EOFException it does not declare
                if (false) {
                    throw (EOFException) null;
                }
                z = extractorInput2.peekFully(data, 0, 4, true);
            } catch (EOFException unused) {
            }
            // End of input, whether reported as false or as a caught EOFException, ends the scan.
            if (!z) {
                break;
            }
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 1332176723) {
                extractorInput2.resetPeekPosition();
                return true;
            }
            // On no match, advances one byte and peeks again, so overlapping candidates are
            // checked.
            extractorInput2.skipFully(1);
        }
        // On failure, consumes input up to j, or to end of input when unbounded, so the caller
        // ends at the limit.
        while ((j == -1 || extractorInput2.getPosition() < j) && extractorInput2.skip(1) != -1) {
        }
        return false;
    }

    /**
     * Peeks the fixed 27-byte header, then the segment table. When z is true, end of input and an
     * unsupported revision return false instead of throwing. All fields are zeroed first, so a
     * failure before the type byte leaves them zero. A failure reading the segment table leaves
     * type, granule position, count and header size set, but payloadSize at zero.
     */
    public final boolean readPageHeader(ExtractorInput2 extractorInput2, boolean z) throws EOFException, OggParserException {
        this.type = 0;
        this.granulePosition = 0L;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ByteBufferReader scratch = (ByteBufferReader) this.scratch;
        scratch.reset(27);
        byte[] data = scratch.data;
        boolean z2 = true;
        try {
            // peekFully may throw an EOFException it does not declare
            if (false) {
                throw (EOFException) null;
            }
            z2 = extractorInput2.peekFully(data, 0, 27, z);
        } catch (EOFException e) {
            if (!z) {
                throw e;
            }
            z2 = false;
        }
        if (!z2 || scratch.readUnsignedInt() != 1332176723) {
            return false;
        }
        // Any version byte other than 0 is unsupported.
        if (scratch.readUnsignedByte() != 0) {
            if (!z) {
                throw OggParserException.createUnsupportedFeature("unsupported bit stream revision");
            }
            return false;
        }
        this.type = scratch.readUnsignedByte();
        this.granulePosition = scratch.readLittleEndianLong();
        // Three 32-bit fields are skipped. Together with the 4-byte marker, the version and type
        // bytes, the 8-byte granule and the count byte, they make up the 27-byte fixed header.
        scratch.readLittleEndianUnsignedInt();
        scratch.readLittleEndianUnsignedInt();
        scratch.readLittleEndianUnsignedInt();
        this.pageSegmentCount = scratch.readUnsignedByte();
        // For example, 3 segments give a 30-byte header.
        this.headerSize = this.pageSegmentCount + 27;
        scratch.reset(this.pageSegmentCount);
        byte[] data2 = scratch.data;
        boolean z3 = true;
        try {
            if (false) {
                throw (EOFException) null;
            }
            z3 = extractorInput2.peekFully(data2, 0, this.pageSegmentCount, z);
        } catch (EOFException e) {
            if (!z) {
                throw e;
            }
            z3 = false;
        }
        if (!z3) {
            return false;
        }
        // payloadSize is the sum of the lacing values: 255, 255 and 10 give 520 bytes.
        for (int i = 0; i < this.pageSegmentCount; i++) {
            int unsignedByte = scratch.readUnsignedByte();
            this.laceValues[i] = unsignedByte;
            this.payloadSize += unsignedByte;
        }
        return true;
    }

    /**
     * Same parse as readPageHeader, for ExtractorInput3 and the ParsableByteArray2 buffer, with
     * the same field resets and quiet-mode rules.
     */
    public final boolean readPageHeaderCompat(ExtractorInput3 extractorInput3, boolean z) throws OggRuntimeException {
        try {
            this.type = 0;
            this.granulePosition = 0L;
            this.pageSegmentCount = 0;
            this.headerSize = 0;
            this.payloadSize = 0;
            ParsableByteArray2 scratch = (ParsableByteArray2) this.scratch;
            scratch.reset(27);
            byte[] data = scratch.data;
            boolean z2 = true;
            try {
                // peekFully may throw an EOFException it does not declare
                if (false) {
                    throw (EOFException) null;
                }
                z2 = extractorInput3.peekFully(data, 0, 27, z);
            } catch (EOFException e) {
                if (!z) {
                    throw e;
                }
                z2 = false;
            }
            if (z2 && scratch.readUnsignedInt() == 1332176723) {
                if (scratch.readUnsignedByte() != 0) {
                    if (!z) {
                        throw OggRuntimeException.createUnsupportedFeature("unsupported bit stream revision");
                    }
                    return false;
                }
                this.type = scratch.readUnsignedByte();
                this.granulePosition = scratch.readLittleEndianLong();
                scratch.readLittleEndianUnsignedInt();
                scratch.readLittleEndianUnsignedInt();
                scratch.readLittleEndianUnsignedInt();
                this.pageSegmentCount = scratch.readUnsignedByte();
                this.headerSize = this.pageSegmentCount + 27;
                scratch.reset(this.pageSegmentCount);
                byte[] data2 = scratch.data;
                boolean z3 = true;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    z3 = extractorInput3.peekFully(data2, 0, this.pageSegmentCount, z);
                } catch (EOFException e2) {
                    if (!z) {
                        throw e2;
                    }
                    z3 = false;
                }
                if (!z3) {
                    return false;
                }
                for (int i = 0; i < this.pageSegmentCount; i++) {
                    int unsignedByte = scratch.readUnsignedByte();
                    this.laceValues[i] = unsignedByte;
                    this.payloadSize += unsignedByte;
                }
                return true;
            }
            return false;
        } catch (Throwable th) {
            // Lets an EOFException from a non-quiet read escape unchanged, even though only
            // OggRuntimeException is declared.
            throw rethrow(th);
        }
    }

    /**
     * Same scan as seekPageHeader, for ExtractorInput3 and the ParsableByteArray2 buffer.
     */
    public final boolean seekPageHeaderCompat(ExtractorInput3 extractorInput3, long j) {
        ParsableByteArray2 scratch = (ParsableByteArray2) this.scratch;
        Checks.checkState(extractorInput3.getPosition() == extractorInput3.getPeekPosition());
        scratch.reset(4);
        while (true) {
            boolean z = false;
            if (j != -1 && extractorInput3.getPosition() + 4 >= j) {
                break;
            }
            byte[] data = scratch.data;
            try {
                // peekFully may throw an EOFException it does not declare
                if (false) {
                    throw (EOFException) null;
                }
                z = extractorInput3.peekFully(data, 0, 4, true);
            } catch (EOFException unused) {
            }
            if (!z) {
                break;
            }
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 1332176723) {
                extractorInput3.resetPeekPosition();
                return true;
            }
            extractorInput3.skipFully(1);
        }
        while ((j == -1 || extractorInput3.getPosition() < j) && extractorInput3.skip(1) != -1) {
        }
        return false;
    }

    /**
     * Media3 variant. peekFullyQuietly returns false at end of input when z is true and throws
     * EOFException otherwise, which replaces the manual catch used in the other readers.
     */
    public final boolean readPageHeaderFromInput(ExtractorInput extractorInput, boolean z) throws IOException {
        this.type = 0;
        this.granulePosition = 0L;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ParsableByteArray scratch = (ParsableByteArray) this.scratch;
        scratch.reset(27);
        if (!ExtractorUtil.peekFullyQuietly(extractorInput, scratch.getData(), 0, 27, z) || scratch.readUnsignedInt() != 1332176723) {
            return false;
        }
        if (scratch.readUnsignedByte() != 0) {
            if (!z) {
                throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
            }
            return false;
        }
        this.type = scratch.readUnsignedByte();
        this.granulePosition = scratch.readLittleEndianLong();
        scratch.readLittleEndianUnsignedInt();
        scratch.readLittleEndianUnsignedInt();
        scratch.readLittleEndianUnsignedInt();
        this.pageSegmentCount = scratch.readUnsignedByte();
        this.headerSize = this.pageSegmentCount + 27;
        scratch.reset(this.pageSegmentCount);
        if (!ExtractorUtil.peekFullyQuietly(extractorInput, scratch.getData(), 0, this.pageSegmentCount, z)) {
            return false;
        }
        for (int i = 0; i < this.pageSegmentCount; i++) {
            int unsignedByte = scratch.readUnsignedByte();
            this.laceValues[i] = unsignedByte;
            this.payloadSize += unsignedByte;
        }
        return true;
    }

    /**
     * Media3 variant of the scan. Here a pending peek fails Assertions.checkArgument rather than a
     * state check.
     */
    public final boolean seekPageHeaderFromInput(ExtractorInput extractorInput, long j) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.scratch;
        Assertions.checkArgument(extractorInput.getPosition() == extractorInput.getPeekPosition());
        scratch.reset(4);
        // The limit and the peek are both tested in the loop condition, with the same stop rule as
        // the other scans.
        while ((j == -1 || extractorInput.getPosition() + 4 < j) && ExtractorUtil.peekFullyQuietly(extractorInput, scratch.getData(), 0, 4, true)) {
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 1332176723) {
                extractorInput.resetPeekPosition();
                return true;
            }
            extractorInput.skipFully(1);
        }
        while ((j == -1 || extractorInput.getPosition() < j) && extractorInput.skip(1) != -1) {
        }
        return false;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
