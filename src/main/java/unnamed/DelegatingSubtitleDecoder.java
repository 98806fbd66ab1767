package unnamed;

import io.bidmachine.media3.extractor.text.SubtitleDecoder;
import io.bidmachine.media3.extractor.text.SubtitleParser;

/** A subtitle decoder that hands the parsing to a subtitle parser, under the given name. */
public final class DelegatingSubtitleDecoder implements SubtitleDecoder {
    public final String name;
    public final SubtitleParser subtitleParser;

    public DelegatingSubtitleDecoder(String name, SubtitleParser subtitleParser) {
        this.name = name;
        this.subtitleParser = subtitleParser;
    }
}
