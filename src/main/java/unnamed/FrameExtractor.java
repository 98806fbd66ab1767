/*
 * Lets code written against the project's own extractor, input and output types drive media3's
 * MPEG-TS extractor. sniff and read each wrap the given ExtractorInput3 in a fresh InputAdapter
 * that holds nothing but that input. init wraps the output once, and media3 reports tracks and the
 * seek map through that wrapper. read copies media3's seek target back into the caller's
 * PositionHolder, and IOExceptions pass straight through read but are wrapped in sniff.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The MPEG-TS extractor behind Extractor2: media3's TsExtractor (mode, flags, subtitle parsers,
 * timestamp adjuster and payload readers as given) reading through adapters of the own input,
 * output and position holder.
 */
public final class FrameExtractor implements Extractor2 {
    /**
     * Built once per FrameExtractor, it keeps all parse state between read calls, and seek and
     * release go straight to it.
     */
    public final TsExtractor extractor;

    public FrameExtractor(int mode, int extractorFlags, SubtitleParser.Factory subtitleParserFactory,
            TimestampAdjuster timestampAdjuster, TsPayloadReader.Factory payloadReaderFactory) {
        // Only firstSampleTimestampUs is carried into a new media3 TimestampAdjuster, so from here
        // on the two adjusters are separate objects. DEFAULT_TIMESTAMP_SEARCH_BYTES bounds how far
        // media3 scans for timestamps.
        this.extractor = new TsExtractor(mode, extractorFlags, subtitleParserFactory,
                new androidx.media3.common.util.TimestampAdjuster(timestampAdjuster.firstSampleTimestampUs),
                payloadReaderFactory, TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES);
    }

    @Override
    public boolean sniff(ExtractorInput3 input) {
        try {
            // sniff here declares no IOException, so an IOException from media3 is rethrown
            // unchecked.
            return extractor.sniff(new InputAdapter(input));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void init(ExtractorOutput2 output) {
        extractor.init(new OutputAdapter(output));
    }

    @Override
    public int read(ExtractorInput3 input, PositionHolder seekPosition) throws IOException {
        // media3 writes its seek target into its own holder, and that position only means
        // something when it returns RESULT_SEEK. So it is copied into the caller's holder only
        // then, and otherwise the caller's holder keeps its old value.
        androidx.media3.extractor.PositionHolder holder = new androidx.media3.extractor.PositionHolder();
        int result = extractor.read(new InputAdapter(input), holder);
        if (result == androidx.media3.extractor.Extractor.RESULT_SEEK) {
            seekPosition.position = holder.position;
        }
        return result;
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        extractor.release();
    }

    /** media3's ExtractorInput over an ExtractorInput3: the members it lacks are made of its own. */
    /** The own output as media3's: tracks, their end and the seek map (as own seek points). */
    static final class OutputAdapter implements ExtractorOutput {
        private final ExtractorOutput2 output;

        OutputAdapter(ExtractorOutput2 output) {
            this.output = output;
        }

        @Override
        public androidx.media3.extractor.TrackOutput track(int id, int type) {
            return output.track(id, type);
        }

        @Override
        public void endTracks() {
            output.endTracks();
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            // Every lookup asks media3's map again and copies both points into the project's
            // SeekPoint type. When media3 has a single point, first and second are the same.
            output.seekMap(timeUs -> {
                SeekMap.SeekPoints points = seekMap.getSeekPoints(timeUs);
                return new SeekPoints(new SeekPoint(points.first.timeUs, points.first.position),
                        new SeekPoint(points.second.timeUs, points.second.position));
            });
        }
    }

    static final class InputAdapter implements ExtractorInput {
        private final ExtractorInput3 input;

        InputAdapter(ExtractorInput3 input) {
            this.input = input;
        }

        @Override
        public int read(byte[] target, int offset, int length) {
            return input.read(target, offset, length);
        }

        @Override
        public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
            // A single plain read separates an input already at its end (-1) from one that still
            // has data, and only that first case may end quietly with false.
            int read = input.read(target, offset, length);
            if (read == -1) {
                if (allowEndOfInput) {
                    return false;
                }
                throw new EOFException();
            }
            // The rest is read strictly, so an input that ends partway through throws instead of
            // returning false. Example: with length 10 and a first read of 4, readFully asks for 6
            // bytes at offset + 4.
            input.readFully(target, offset + read, length - read);
            return true;
        }

        @Override
        public void readFully(byte[] target, int offset, int length) {
            input.readFully(target, offset, length);
        }

        @Override
        public int skip(int length) {
            return input.skip(length);
        }

        @Override
        public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
            // This uses the same split as readFully: a first skip of -1 is the end case, and after
            // that the remaining length - skipped bytes must all be skipped.
            int skipped = input.skip(length);
            if (skipped == -1) {
                if (allowEndOfInput) {
                    return false;
                }
                throw new EOFException();
            }
            input.skipFully(length - skipped);
            return true;
        }

        @Override
        public void skipFully(int length) {
            input.skipFully(length);
        }

        /** Peeks byte by byte up to length; -1 when the input ends before the first. */
        @Override
        public int peek(byte[] target, int offset, int length) {
            // ExtractorInput3 has no partial peek, so bytes are peeked one at a time until length
            // is reached or the input ends. Example: with 3 bytes left, length 8 gives 3; with
            // none left it gives -1; length 0 gives 0.
            int peeked = 0;
            while (peeked < length && input.peekFully(target, offset + peeked, 1, true)) {
                peeked++;
            }
            return peeked == 0 && length > 0 ? -1 : peeked;
        }

        @Override
        public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
            return input.peekFully(target, offset, length, allowEndOfInput);
        }

        @Override
        public void peekFully(byte[] target, int offset, int length) {
            input.peekFully(target, offset, length);
        }

        @Override
        public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
            // ExtractorInput3's advancePeekPosition takes no end flag, so peeking length bytes
            // into a throwaway array moves the peek position the same way and reports the end as
            // false.
            return input.peekFully(new byte[length], 0, length, allowEndOfInput);
        }

        @Override
        public void advancePeekPosition(int length) {
            input.advancePeekPosition(length);
        }

        @Override
        public void resetPeekPosition() {
            input.resetPeekPosition();
        }

        @Override
        public long getPeekPosition() {
            return input.getPeekPosition();
        }

        @Override
        public long getPosition() {
            return input.getPosition();
        }

        @Override
        public long getLength() {
            return input.getLength();
        }

        /** The own input keeps no retry position: the error is thrown as it is. */
        @Override
        public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
            throw e;
        }
    }
}
