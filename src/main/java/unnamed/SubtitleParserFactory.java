package unnamed;

import androidx.media3.extractor.text.SubtitleParser;

/** media3's SubtitleParser.Factory under this name. */
public interface SubtitleParserFactory extends SubtitleParser.Factory {
}
