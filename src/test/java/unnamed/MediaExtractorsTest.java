/*
 * Feeds the media engine's extractors and parsers byte arrays built in the test and checks what
 * they decode. The inputs are an ADTS AAC stream, an Ogg page header, EBML integers and varints,
 * an HEVC configuration record, iTunes gapless values and times for an index seek map.
 * RecordingOutput acts as both the extractor output and its single track, keeping the audio
 * format, each sample's size and the seek map. The input helper wraps a byte array as an extractor
 * input that starts at position 0 and knows its length.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media engine's extractors and parsers on bytes made here. */
@RunWith(RobolectricTestRunner.class)
public class MediaExtractorsTest {

    /** Records what an extractor hands its output: the format and each sample's size. */
    static final class RecordingOutput implements ExtractorOutput2, TrackOutput {
        Format format;
        final List<Integer> sampleSizes = new ArrayList<>();
        SeekMap3 seekMap;
        boolean tracksEnded;

        @Override
        public TrackOutput track(int id, int type) {
            return this;
        }

        @Override
        public void endTracks() {
            tracksEnded = true;
        }

        @Override
        public void seekMap(SeekMap3 seekMap) {
            this.seekMap = seekMap;
        }

        @Override
        public void format(Format format) {
            // Only audio formats are kept, so a non-audio format cannot overwrite the one
            // asserted.
            if (format.sampleMimeType != null && format.sampleMimeType.startsWith("audio/")) {
                this.format = format;
            }
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
            // Throwing here means the ADTS test passes only if its samples arrive through the
            // ParsableByteArray overload.
            throw new UnsupportedOperationException();
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            // Skipping consumes the bytes, as a real output would, without storing them.
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            sampleSizes.add(size);
        }
    }

    static DefaultExtractorInput input(byte[] bytes) {
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        // The stream's read method serves as the DataReader, and the known length lets readers
        // tell where the input ends.
        return new DefaultExtractorInput((DataReader) stream::read, 0, bytes.length);
    }

    /** count ADTS frames (AAC LC, 44.1 kHz, stereo), each of 7 header bytes and 93 payload bytes. */
    static byte[] adtsStream(int count) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int frameLength = 100;
        for (int i = 0; i < count; i++) {
            // 0xFF 0xF1 is the 12-bit sync word followed by MPEG-4, layer 0 and protection absent,
            // so each header is 7 bytes with no CRC.
            out.write(0xFF);
            out.write(0xF1);
            // Profile bits 01 mean AAC LC (object type 2), and sampling index 4 means 44100 Hz.
            out.write((1 << 6) | (4 << 2));
            // The top two bits complete channel configuration 2 (stereo); the low two bits hold
            // bits 12 and 11 of the 13-bit frame length, here 0.
            out.write((2 << 6) | (frameLength >> 11));
            // 100 >> 3 is 12, and the next line stores 100 & 7 = 4 in the top three bits,
            // rebuilding 12·8+4 = 100.
            out.write((frameLength >> 3) & 0xFF);
            out.write(((frameLength & 7) << 5) | 0x1F);
            // With the low five bits of the previous byte, this sets buffer fullness to all ones
            // and the last two bits to 0, meaning one raw data block.
            out.write(0xFC);
            // Payload values 1 to 93 never form a 0xFF byte, so no false sync word appears inside
            // a frame.
            for (int j = 0; j < frameLength - 7; j++) {
                out.write(j + 1);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void adtsSniffAndRead() throws Exception {
        byte[] stream = adtsStream(5);
        AdtsExtractor extractor = new AdtsExtractor(0);
        assertTrue(extractor.sniff(input(stream)));
        assertFalse(new AdtsExtractor(0).sniff(input(new byte[8300])));

        RecordingOutput output = new RecordingOutput();
        extractor.init(output);
        DefaultExtractorInput in = input(stream);
        // read returns -1 at the end of input; the empty loop drains the stream.
        while (extractor.read(in, new PositionHolder()) != -1) {
        }
        assertTrue(output.tracksEnded);
        assertFalse(((UnseekableSeekMap) output.seekMap).isSeekable());
        assertEquals("audio/mp4a-latm", output.format.sampleMimeType);
        assertEquals(44100, output.format.sampleRate);
        assertEquals(2, output.format.channelCount);
        assertTrue(output.sampleSizes.size() >= 4);
        // Each sample is the 93-byte payload, the 100-byte frame less its 7-byte header.
        assertEquals(93, (int) output.sampleSizes.get(0));
    }

    @Test
    public void oggPageHeader() {
        // "OggS", version 0, type 2, granule bytes 0x10 0x27 little-endian = 10000, serial 1,
        // sequence 7, zero checksum, 2 segments whose lacing values 255 + 10 give 265 payload
        // bytes, and a 27 + 2 = 29 byte header.
        byte[] page = {'O', 'g', 'g', 'S', 0, 2, 0x10, 0x27, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 2, (byte) 255, 10};
        OggPageReader reader = new OggPageReader(2);
        assertTrue(reader.readPageHeaderCompat(input(page), false));
        assertEquals(2, reader.type);
        assertEquals(10000, reader.granulePosition);
        assertEquals(2, reader.pageSegmentCount);
        assertEquals(29, reader.headerSize);
        assertEquals(265, reader.payloadSize);

        byte[] other = page.clone();
        other[0] = 'X';
        assertFalse(new OggPageReader(2).readPageHeaderCompat(input(other), true));
        byte[] newRevision = page.clone();
        newRevision[4] = 1;
        // Any stream structure version other than 0 is rejected.
        assertFalse(new OggPageReader(2).readPageHeaderCompat(input(newRevision), true));
    }

    @Test
    public void ebmlElementValues() {
        VarIntReader reader = new VarIntReader(2);
        // Two bytes 0x01 0x02 read big-endian give 258; the next eight, 0x80 then zeros then 1,
        // fill all 64 bits and give Long.MIN_VALUE + 1.
        DefaultExtractorInput in = input(new byte[] {0x01, 0x02, (byte) 0x80, 0, 0, 0, 0, 0, 0, 1});
        assertEquals(258, reader.readUnsignedIntCompat(in, 2));
        assertEquals(Long.MIN_VALUE + 1, reader.readUnsignedIntCompat(in, 8));
    }

    @Test
    public void ebmlVarintsOfOneToFourBytesDecodeInEitherSink() throws Exception {
        // Each leading byte's first set bit gives the length and is masked off: 0x81 gives 1, 0x40
        // 0x02 gives 2, 0x21 0x00 0x05 gives 65536+5=65541, and 0x10 0x00 0x01 0x00 gives 256 with
        // length 4.
        byte[] bytes = {(byte) 0x81, 0x40, 0x02, 0x21, 0x00, 0x05, 0x10, 0x00, 0x01, 0x00};
        for (int kind : new int[] {0, 2}) {
            ByteBufferReader sink = (ByteBufferReader) new VarIntReader(kind).sink;
            androidx.media3.extractor.DefaultExtractorInput in = new androidx.media3.extractor.DefaultExtractorInput(
                    new ByteArrayInputStream(bytes)::read, 0, bytes.length);
            assertEquals(1, sink.readVarint(in, false, true, 8));
            assertEquals(2, sink.readVarint(in, false, true, 8));
            assertEquals(65541, sink.readVarint(in, false, true, 8));
            assertEquals(256, sink.readVarint(in, false, true, 8));
            assertEquals(4, sink.lastLength);
        }
    }

    @Test
    public void hvcCParse() throws Exception {
        byte[] vps = {0x40, 0x01, 0x0C, 0x01};
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        // 21 zero bytes of profile fields, then 0xFF whose low two bits give a NAL length size of
        // 3+1=4, one array of NAL type 32 (VPS), and one 4-byte NAL unit.
        record.write(new byte[21]);
        record.write(0xFF);
        record.write(1);
        record.write(32);
        record.write(new byte[] {0, 1, 0, (byte) vps.length});
        record.write(vps);
        byte[] bytes = record.toByteArray();
        HevcConfig config = HevcConfig.parse(new ByteBufferReader(bytes, bytes.length));
        assertEquals(4, config.nalUnitLengthFieldLength);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x40, 0x01, 0x0C, 0x01}, (byte[]) config.initializationData.get(0));
        assertEquals(1.0f, config.pixelWidthHeightRatio, 0f);
        // With only a VPS present there is no SPS to derive a codec string or pixel ratio from.
        assertNull(config.codecs);

        // Dropping the last 5 bytes removes the whole VPS and the low byte of its length, so the
        // parse runs past the data.
        byte[] cut = java.util.Arrays.copyOf(bytes, bytes.length - 5);
        try {
            HevcConfig.parse(new ByteBufferReader(cut, cut.length));
            throw new AssertionError("a cut record parses");
        } catch (ParsingException expected) {
        }
    }

    @Test
    public void iTunesGaplessValues() {
        GaplessInfoParser parser = new GaplessInfoParser();
        // The second and third fields are the encoder delay, 0x840 = 2112, and the padding, 0x1CA
        // = 458.
        assertTrue(parser.parseGaplessValues(" 00000000 00000840 000001CA 0000000000123456"));
        assertEquals(0x840, parser.encoderDelay);
        assertEquals(0x1CA, parser.encoderPadding);

        GaplessInfoParser zeros = new GaplessInfoParser();
        // Zero delay and padding count as absent, so parsing fails and the delay keeps its -1
        // default.
        assertFalse(zeros.parseGaplessValues(" 00000000 00000000 00000000"));
        assertEquals(-1, zeros.encoderDelay);

        GaplessInfoParser fromMetadata = new GaplessInfoParser();
        // Only the comment described "iTunSMPB" is read, so the other comment's 1 and 1 are
        // ignored; 0x210 = 528 and 0x7E4 = 2020.
        fromMetadata.readFromMetadata(new Metadata(new CommentFrame("eng", "other", " 00000000 00000001 00000001"),
                new CommentFrame("eng", "iTunSMPB", " 00000000 00000210 000007E4")));
        assertEquals(528, fromMetadata.encoderDelay);
        assertEquals(2020, fromMetadata.encoderPadding);
    }

    @Test
    public void indexSeekMapInterpolates() {
        // The identity function maps a seek time to itself, so the first point's time equals the
        // requested time.
        IndexSeekMap2 seekMap = new IndexSeekMap2(timeUs -> timeUs, 10_000_000L, 10_000_000L, 0, 1000, 0);
        SeekPointPair middle = seekMap.getSeekPoints(5_000_000L);
        assertEquals(5_000_000L, middle.a.a);
        assertEquals(475, middle.a.b);
        // A time past the 10 s duration gives position 999, one below the end of 1000.
        assertEquals(999, seekMap.getSeekPoints(20_000_000L).a.b);
        assertEquals(0, seekMap.getSeekPoints(0).b.b);
        assertTrue(seekMap.isSeekable());
    }
}
