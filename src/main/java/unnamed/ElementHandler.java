package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/** Handles the elements an EBML (Matroska) reader finds: binary blocks and integers. */
public interface ElementHandler {
    void parseBlock(int id, int contentSize, ExtractorInput input) throws IOException;

    void parseIntegerElement(int id, long value) throws ContainerParseException;
}
