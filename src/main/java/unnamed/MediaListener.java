/*
 * Callbacks for a format change and for the completion of a load.
 */
package unnamed;

public interface MediaListener {

    void onFormatChanged(ParsableByteArray2 parsableByteArray);

    void onLoadCompleted(TimestampAdjuster timeAdjuster, ExtractorOutput2 extractorOutput, TrackIdGenerator trackIds);
}
