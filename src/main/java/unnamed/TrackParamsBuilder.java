/*
 * Exposes media3's protected TrackSelectionParameters.Builder constructor, starting from existing
 * parameters, along with a way to clear overrides.
 */
package unnamed;

import androidx.media3.common.TrackSelectionParameters;

/** media3's TrackSelectionParameters.Builder started from given parameters (protected there). */
public class TrackParamsBuilder extends TrackSelectionParameters.Builder {
    public TrackParamsBuilder(TrackSelectionParameters initialValues) {
        super(initialValues);
    }

    /**
     * Drops every selection override for tracks of this type.
     */
    public void clearOverrides(int trackType) {
        clearOverridesOfType(trackType);
    }
}
