/*
 * Feeds hand-built subtitle text into the engine's CSS tokenizer, both SSA format-line parsers, a
 * CEA-608 cue builder and a static subtitle, and checks the tokens, column indexes and cues each
 * returns. The tokenizer test keeps one buffer and one StringBuilder across calls, since
 * parseNextToken advances the buffer's position and returns null at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subtitle pieces of the media engine on text made here. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleParsersTest {

    @Test
    public void cssTokensOfACueStyle() {
        byte[] css = "::cue(#id) /* note */ { color: red }".getBytes(StandardCharsets.UTF_8);
        ParsableByteArray2 buffer = new ParsableByteArray2();
        buffer.replaceData(css, css.length);
        StringBuilder builder = new StringBuilder();
        List<String> tokens = new ArrayList<>();
        for (String token = CssTokenizer.parseNextToken(buffer, builder); token != null;
                token = CssTokenizer.parseNextToken(buffer, builder)) {
            tokens.add(token);
        }
        // The comment and whitespace produce no tokens, "::" comes out as two ":" tokens, and
        // "#id" stays one token.
        assertEquals(Arrays.asList(":", ":", "cue", "(", "#id", ")", "{", "color", ":", "red", "}"), tokens);
    }

    @Test
    public void ssaFormatLineInBothParsers() {
        String line = "Format: Layer, Start, End, Style, Text";
        SsaFormat format = SsaFormat.parseFormat(line);
        assertEquals(1, format.startIndex);
        assertEquals(2, format.endIndex);
        assertEquals(3, format.styleIndex);
        assertEquals(4, format.textIndex);
        // Layer is column 0 but SsaFormat keeps no index for it, while formatLength still counts
        // all five columns.
        assertEquals(5, format.formatLength);

        SsaEventFormat eventFormat = SsaEventFormat.fromFormatLine(line);
        assertEquals(0, eventFormat.layerIndex);
        assertEquals(1, eventFormat.startTimeIndex);
        assertEquals(2, eventFormat.endTimeIndex);
        assertEquals(3, eventFormat.styleIndex);
        assertEquals(4, eventFormat.textIndex);
        assertEquals(5, eventFormat.length);

        // Each parser returns null when a column it needs is absent: the first line has no Text,
        // the second no End.
        assertNull(SsaFormat.parseFormat("Format: Start, End"));
        assertNull(SsaEventFormat.fromFormatLine("Format: Start, Style, Text"));
        // Style is optional for SsaFormat: its index is -1 when the column is absent.
        assertEquals(-1, SsaFormat.parseFormat("Format: Start, End, Text").styleIndex);
    }

    @Test
    public void cea608CueBuilding() {
        CueBuilder builder = new CueBuilder(2, 4);
        builder.appendChar('H');
        builder.appendChar('I');
        builder.deleteLastChar();
        // 40 more characters overflow the row, which keeps 32: "H" followed by 31 x's, after "I"
        // was deleted.
        for (int i = 0; i < 40; i++) {
            builder.appendChar('x');
        }
        Cue cue = builder.build(Integer.MIN_VALUE);
        assertEquals(32, cue.cue.text.length());
        assertTrue(cue.cue.text.toString().startsWith("Hx"));
        assertEquals(1, cue.cue.positionAnchor);
        assertEquals(-2f, cue.cue.line, 0f);
        // A builder holding no text yields no cue.
        assertNull(new CueBuilder(1, 4).build(Integer.MIN_VALUE));
    }

    @Test
    public void staticSubtitleCuesByTime() {
        List<String> cues = Arrays.asList("first", "second");
        StaticSubtitle subtitle = new StaticSubtitle(cues);
        // Before time 0 there are no cues; from 0 onward the whole list applies.
        assertEquals(Collections.emptyList(), subtitle.getCues(-1));
        assertEquals(cues, subtitle.getCues(5_000_000L));
        assertEquals(1, subtitle.getEventTimeCount());
        assertEquals(0L, subtitle.getEventTime(0));
        // Its single event time is 0, so the next event after -1 is index 0, and none follows 0.
        assertEquals(0, subtitle.getNextEventTimeIndex(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(0));
    }
}
