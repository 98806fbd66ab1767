/*
 * Exercises several media-engine pieces through their results: timestamp conversion across the
 * 33-bit wrap, a timeline joined from two one-period children under a fixed shuffle order, a
 * size-limited span cache, a data source that strips metadata out of a length-prefixed byte
 * stream, and audio focus against Robolectric's shadow AudioManager. SingleTimeline and
 * BytesSource are minimal fixtures that give the timeline and data-source tests fixed inputs. Each
 * test builds its own objects, so no state carries from one test to another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import io.bidmachine.media3.common.AudioAttributes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Timelines, timestamps, caches, data sources and audio focus of the media engine. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackPiecesTest {

    /** One window holding one period. */
    static final class SingleTimeline extends Timeline2 {
        /**
         * Uid of the only period. getPeriod reports it only when ids are requested, and
         * getIndexOfPeriod matches against it with equals.
         */
        final Object periodUid;

        SingleTimeline(Object periodUid) {
            this.periodUid = periodUid;
        }

        @Override
        public int getWindowCount() {
            return 1;
        }

        @Override
        public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
            // Window 0 spans period 0 alone; the window index argument is not read because there
            // is one window.
            window.firstPeriodIndex = 0;
            window.lastPeriodIndex = 0;
            return window;
        }

        @Override
        public int getPeriodCount() {
            return 1;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            period.windowIndex = 0;
            // A reused Period has its uid cleared when ids are not requested, so it cannot keep a
            // uid from an earlier call.
            period.uid = setIds ? periodUid : null;
            return period;
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            // Any other uid gives -1, including null, because equals is called on periodUid rather
            // than on the argument.
            return periodUid.equals(uid) ? 0 : -1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return periodUid;
        }
    }

    @Test
    public void timestampAdjustmentOf90kHzValues() {
        // With offset 0 the first timestamp seen becomes zero: 90,000 ticks map to 0, and 180,000,
        // one second of 90 kHz ticks later, maps to 1,000,000 microseconds.
        TimestampAdjuster adjuster = new TimestampAdjuster(0);
        assertEquals(0, adjuster.toPtsTimestamp(90_000));
        assertEquals(1_000_000, adjuster.toPtsTimestamp(180_000));

        // PTS values are 33-bit, so 2^33 is where the clock wraps back to zero.
        long wrap = 1L << 33;
        TimestampAdjuster wrapping = new TimestampAdjuster(1_000);
        // The first value sits 90,000 ticks before the wrap and maps to the offset of 1,000.
        assertEquals(1_000, wrapping.toPtsTimestamp(wrap - 90_000));
        // Zero after the wrap is read as moving forward by 90,000 ticks: 1,000 + 1,000,000 =
        // 1,001,000, not a large backward jump.
        assertEquals(1_001_000, wrapping.toPtsTimestamp(0));
        // The value one above Long.MIN_VALUE comes back unchanged rather than being adjusted.
        assertEquals(-9223372036854775807L, wrapping.toPtsTimestamp(-9223372036854775807L));
    }

    @Test
    public void concatenatedTimelineOfTwo() {
        ArrayList<MediaSourceInfo> children = new ArrayList<>();
        children.add(new MediaSourceInfo(new SingleTimeline("a"), "first"));
        children.add(new MediaSourceInfo(new SingleTimeline("b"), "second"));
        // Shuffle order {1, 0} puts the second child first, so in shuffle mode window 1 leads and
        // window 0 follows.
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(children, new FixedShuffleOrder(new int[] {1, 0}));
        assertEquals(2, timeline.getWindowCount());
        assertEquals(2, timeline.getPeriodCount());
        // In order with second argument 0, window 0 leads to 1, and the last window has no next,
        // so the result is -1.
        assertEquals(1, timeline.getNextWindowIndex(0, 0, false));
        assertEquals(-1, timeline.getNextWindowIndex(1, 0, false));
        // With second argument 2, the last window wraps back to window 0.
        assertEquals(0, timeline.getNextWindowIndex(1, 2, false));
        // In shuffle order window 1 is first and window 0 comes after it.
        assertEquals(0, timeline.getNextWindowIndex(1, 0, true));
        assertEquals(1, timeline.getFirstWindowIndex(true));

        // The concatenated uid pairs the child's uid ("second") with the child's own period uid
        // ("b"), and getIndexOfPeriod maps that pair back to index 1.
        Object uid = timeline.getUidOfPeriod(1);
        assertEquals(Pair.create("second", "b"), uid);
        assertEquals(1, timeline.getIndexOfPeriod(uid));
        Period period = timeline.getPeriod(1, new Period(), true);
        assertEquals(1, period.windowIndex);
        assertEquals(uid, period.uid);
        assertEquals(1, timeline.getWindow(1, new TimelineWindow(), 0).firstPeriodIndex);
        assertTrue(Timeline2.EMPTY.isEmpty());
    }

    @Test
    public void lruCacheEvictsOverItsLimit() {
        // Limit of 100: three 40-byte spans total 120, so adding the third one must evict.
        SizeLimitedCache evictor = new SizeLimitedCache(100);
        SimpleSpanCache cache = new SimpleSpanCache(evictor);
        CachedSpan oldest = new CachedSpan("a", 0, 40, 1);
        CachedSpan middle = new CachedSpan("b", 0, 40, 2);
        CachedSpan newest = new CachedSpan("c", 0, 40, 3);
        // Spans are added out of order (newest, then oldest); the assertions show eviction goes by
        // the fourth constructor value, smallest first, not by insertion order.
        evictor.addSpan(cache, newest);
        evictor.addSpan(cache, oldest);
        assertEquals(80, evictor.currentSize);
        // 120 exceeds 100, so the span with value 1 goes, size returns to 80, and the remaining
        // spans are kept in the order middle then newest.
        evictor.addSpan(cache, middle);
        assertEquals(80, evictor.currentSize);
        assertEquals(Arrays.asList(middle, newest), new ArrayList<>(evictor.spans));
        // Making room for 30 more: 80 + 30 = 110 exceeds 100, so middle is evicted too, leaving 40
        // + 30 = 70.
        evictor.trim(cache, 30);
        assertEquals(Arrays.asList(newest), new ArrayList<>(evictor.spans));
    }

    /** A source over bytes. */
    static final class BytesSource implements ReadableSource {
        final ByteArrayInputStream bytes;

        BytesSource(byte[] bytes) {
            this.bytes = new ByteArrayInputStream(bytes);
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            // ByteArrayInputStream returns -1 once the array is used up, which ends the read loop
            // in the test below.
            return bytes.read(buffer, offset, length);
        }

        @Override
        public void attach(TransferObserver observer) {
        }

        @Override
        public long open(ReadSpec spec) {
            // The open length is the count of bytes not yet read.
            return bytes.available();
        }

        @Override
        public Uri getUri() {
            return Uri.parse("http://127.0.0.1/stream");
        }

        @Override
        public Map getResponseHeaders() {
            return null;
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void lengthPrefixedDataSourcePassesPayloadThrough() throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Four payload bytes, then a single byte of 1, then the text padded with zeros to 16
        // bytes, then four more payload bytes, a single 0 and a 2-byte tail. The assertions expect
        // only the letters in the payload, so the source must consume the single bytes and the
        // padded block itself.
        stream.write("ABCD".getBytes(StandardCharsets.US_ASCII));
        stream.write(1);
        stream.write(Arrays.copyOf("title='x';".getBytes(StandardCharsets.US_ASCII), 16));
        stream.write("EFGH".getBytes(StandardCharsets.US_ASCII));
        stream.write(0);
        stream.write("IJ".getBytes(StandardCharsets.US_ASCII));

        List<String> metadata = new ArrayList<>();
        List<Long> sampleTimes = new ArrayList<>();
        SampleOutput output = new SampleOutput() {
            @Override
            public void format(androidx.media3.common.Format format) {
            }

            @Override
            public void writeData(int length, ParsableByteArray2 data) {
                // Takes exactly the length the sink passes, so the assertion shows the zero
                // padding is not handed on.
                metadata.add(new String(data.data, data.position, length, StandardCharsets.US_ASCII));
            }

            @Override
            public void sampleData(ParsableByteArray2 data, int length, int sampleDataPart) {
            }

            @Override
            public void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData) {
                sampleTimes.add(timeUs);
            }
        };
        // The sample is expected at the 5,000 given here, not at the 7,000 the lambda returns.
        MetadataSink sink = new MetadataSink(output, includeDisabled -> 7_000, 5_000);
        LengthPrefixedDataSource source = new LengthPrefixedDataSource(new BytesSource(stream.toByteArray()), 4, sink);
        assertEquals("http://127.0.0.1/stream", source.getUri().toString());

        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        byte[] buffer = new byte[3];
        // A 3-byte buffer forces reads that cross the 4-byte boundaries, so the source must resume
        // part-way through a payload across calls.
        for (int read = source.read(buffer, 0, 3); read != -1; read = source.read(buffer, 0, 3)) {
            payload.write(buffer, 0, read);
        }
        assertEquals("ABCDEFGHIJ", payload.toString("US-ASCII"));
        assertEquals(Arrays.asList("title='x';"), metadata);
        assertEquals(Arrays.asList(5_000L), sampleTimes);
        assertTrue(sink.started);
    }

    @Test
    public void audioFocusRequestAndAbandon() {
        Context context = RuntimeEnvironment.getApplication();
        io.bidmachine.media3.exoplayer.m player = new io.bidmachine.media3.exoplayer.m();
        AudioFocusManager manager = new AudioFocusManager(context, Looper.getMainLooper(), player);
        // With no audio attributes the request returns 1 but focusState stays 0, so focus is
        // granted without asking the system.
        assertEquals(1, manager.requestFocus(3, true));
        assertEquals(0, manager.focusState);

        // Once attributes and a gain type are set, the request goes to the system AudioManager and
        // focusState becomes 2.
        manager.audioAttributes = new AudioAttributes(1, 1);
        manager.focusGain = AudioManager.AUDIOFOCUS_GAIN;
        assertEquals(1, manager.requestFocus(3, true));
        assertEquals(2, manager.focusState);
        org.robolectric.shadows.ShadowAudioManager shadow = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        assertNotNull(shadow.getLastAudioFocusRequest());
        assertTrue(shadow.getLastAudioFocusRequest().audioFocusRequest.willPauseWhenDucked());

        // A can-duck loss delivered through the request's own listener lowers the player's
        // multiplier to 0.2.
        manager.focusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, player.volumeMultiplier, 0f);
        manager.abandonFocus();
        assertNotNull(shadow.getLastAbandonedAudioFocusRequest());
        // After abandoning, the manager's own multiplier is still not back at 1.0.
        assertFalse(manager.volumeMultiplier == 1.0f);
    }
}
