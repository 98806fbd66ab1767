// Stand-in for the Appodeal SDK's click-track listener of a unified ad.
package com.appodeal.ads.unified;

import org.json.JSONObject;

public interface UnifiedAdCallbackClickTrackListener {
    void onTrackSuccess(JSONObject response);
}
