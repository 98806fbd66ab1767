/*
 * Feeds in-memory data to three parsers and prints what each reports. A five-frame ADTS stream
 * built here is first sniffed, then read to the end by AdtsExtractor into an ExtractorOutput2.
 * That output logs each track's format, skips sample bytes and logs sample times and sizes. One
 * SSA format line is parsed by both SsaFormat and SsaEventFormat so their column indexes can be
 * compared. A WebVTT STYLE block is then split into tokens by CssTokenizer.
 */
package examples;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdtsExtractor;
import unnamed.CssTokenizer;
import unnamed.DefaultExtractorInput;
import unnamed.ExtractorOutput2;
import unnamed.ParsableByteArray2;
import unnamed.PositionHolder;
import unnamed.SeekMap3;
import unnamed.SsaEventFormat;
import unnamed.SsaFormat;

/**
 * Does a player's part for the media engine: reads a small ADTS stream made here through
 * AdtsExtractor, and an SSA script's format line and a WebVTT style block through the subtitle
 * parsers, printing what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaExample {

    @Test
    public void run() throws Exception {
        // Each frame is a 7-byte header followed by 93 zero bytes, so 100 bytes per frame and 500
        // bytes for the five.
        ByteArrayOutputStream adts = new ByteArrayOutputStream();
        for (int frame = 0; frame < 5; frame++) {
            adts.write(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x0C, (byte) 0x9F, (byte) 0xFC});
            adts.write(new byte[93]);
        }
        byte[] stream = adts.toByteArray();
        AdtsExtractor extractor = new AdtsExtractor(0);
        // sniff gets an input of its own, and the read loop builds another, so reading always
        // starts at byte zero however far sniffing moved.
        System.out.println("ADTS sniff: " + extractor.sniff(input(stream)));
        // init must come before read so the extractor has somewhere to send the tracks and the
        // seek map it builds.
        extractor.init(new ExtractorOutput2() {
            @Override
            public TrackOutput track(int id, int type) {
                return new TrackOutput() {
                    @Override
                    public void format(Format format) {
                        System.out.println("track " + id + " format: " + format.sampleMimeType
                                + (format.sampleRate > 0 ? " " + format.sampleRate + " Hz, " + format.channelCount + " channels" : ""));
                    }

                    @Override
                    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
                        // Advancing the buffer by length discards the sample bytes; only the
                        // metadata call prints anything per sample.
                        data.skipBytes(length);
                    }

                    @Override
                    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
                        System.out.println("sample at " + timeUs + " us, " + size + " bytes");
                    }
                };
            }

            @Override
            public void endTracks() {
            }

            @Override
            public void seekMap(SeekMap3 seekMap) {
                System.out.println("seek map: " + seekMap.getClass().getSimpleName());
            }
        });
        DefaultExtractorInput in = input(stream);
        // read is called until it returns -1. A fresh PositionHolder each call means any seek
        // position the extractor writes into it is dropped.
        while (extractor.read(in, new PositionHolder()) != -1) {
        }

        // Ten comma-separated column names after the Format: prefix, with Text last; both parsers
        // get the same line.
        String formatLine = "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text";
        SsaFormat format = SsaFormat.parseFormat(formatLine);
        System.out.println("SsaFormat: start " + format.startIndex + ", end " + format.endIndex + ", style "
                + format.styleIndex + ", text " + format.textIndex + ", columns " + format.formatLength);
        SsaEventFormat eventFormat = SsaEventFormat.fromFormatLine(formatLine);
        System.out.println("SsaEventFormat: layer " + eventFormat.layerIndex + ", start " + eventFormat.startTimeIndex
                + ", end " + eventFormat.endTimeIndex + ", text " + eventFormat.textIndex + ", columns " + eventFormat.length);

        // A STYLE header line, then one ::cue rule whose body holds a declaration and a block
        // comment.
        byte[] style = "STYLE\n::cue(.yellow) {\n  color: yellow; /* highlight */\n}".getBytes(StandardCharsets.UTF_8);
        ParsableByteArray2 buffer = new ParsableByteArray2();
        buffer.replaceData(style, style.length);
        StringBuilder tokens = new StringBuilder("WebVTT style tokens:");
        StringBuilder scratch = new StringBuilder();
        // The same scratch builder is reused for every call, and the loop ends at the first null
        // token.
        for (String token = CssTokenizer.parseNextToken(buffer, scratch); token != null;
                token = CssTokenizer.parseNextToken(buffer, scratch)) {
            tokens.append(" [").append(token).append(']');
        }
        System.out.println(tokens);
    }

    private static DefaultExtractorInput input(byte[] bytes) {
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        // The method reference adapts the stream's read(byte[], int, int) to DataReader. Position
        // starts at 0 and the length is the array's, so the input knows where the data ends.
        return new DefaultExtractorInput((DataReader) stream::read, 0, bytes.length);
    }
}
