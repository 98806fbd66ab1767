// Stand-in for BidMachine's bundled copy of media3's DefaultExtractorsFactory: the constructors of
// its optional extension extractors, found by name (a missing extension throws
// ClassNotFoundException, as in the SDK).
package io.bidmachine.media3.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    private DefaultExtractorsFactory() {
    }

    /** The MIDI extension's extractor. */
    public static Constructor b() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor").getConstructor();
    }

    /** The FLAC extension's extractor, which takes its flags. */
    public static Constructor c() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("io.bidmachine.media3.decoder.flac.FlacExtractor").getConstructor(Integer.TYPE);
    }
}
