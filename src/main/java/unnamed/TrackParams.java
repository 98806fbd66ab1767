package unnamed;

import androidx.media3.common.TrackSelectionParameters;

/** media3's TrackSelectionParameters, built from a TrackParamsBuilder (the constructor is protected there). */
public class TrackParams extends TrackSelectionParameters {
    public TrackParams(TrackParamsBuilder builder) {
        super(builder);
    }
}
