package unnamed;

/** Makes the extractors to try on a stream. */
public interface ExtractorProvider {
    Extractor2[] createExtractors();
}
