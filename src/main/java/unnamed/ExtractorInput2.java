package unnamed;

/**
 * The extractor input that OggPageReader and VarIntReader read: the same members as
 * ExtractorInput3.
 */
public interface ExtractorInput2 extends ExtractorInput3 {
}
