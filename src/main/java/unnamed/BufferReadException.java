package unnamed;

import java.io.IOException;

/** An IOException that the media readers declare (AdtsExtractor, LengthPrefixedDataSource). */
public class BufferReadException extends IOException {
}
