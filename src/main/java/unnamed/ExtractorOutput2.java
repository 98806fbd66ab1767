package unnamed;

import androidx.media3.extractor.TrackOutput;

/**
 * Receives what an extractor finds: one track output per track id, the end of the track list and
 * the seek map.
 */
public interface ExtractorOutput2 {

    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap3 seekMap);
}
