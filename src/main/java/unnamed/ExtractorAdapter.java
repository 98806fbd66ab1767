package unnamed;

import android.util.SparseArray;

import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.util.List;

/**
 * The payload readers of a FrameExtractor: media3's DefaultTsPayloadReaderFactory with the given
 * flags and closed-caption formats. media3's factory has no counterpart of the third value.
 */
public final class ExtractorAdapter implements TsPayloadReader.Factory {
    public final DefaultTsPayloadReaderFactory factory;
    public ExtractorAdapter(int flags, List closedCaptionFormats, int extra) {
        this.factory = new DefaultTsPayloadReaderFactory(flags, closedCaptionFormats);
    }

    @Override
    public SparseArray<TsPayloadReader> createInitialPayloadReaders() {
        return factory.createInitialPayloadReaders();
    }

    @Override
    public TsPayloadReader createPayloadReader(int streamType, TsPayloadReader.EsInfo esInfo) {
        return factory.createPayloadReader(streamType, esInfo);
    }
}
