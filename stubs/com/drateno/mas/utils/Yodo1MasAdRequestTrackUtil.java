// Stand-in for the com.drateno.mas SDK's ad request tracking: the record of one mediation request.
package com.drateno.mas.utils;

import com.drateno.mas.Yodo1Mas;

import org.json.JSONException;
import org.json.JSONObject;

public final class Yodo1MasAdRequestTrackUtil {
    private Yodo1MasAdRequestTrackUtil() {
    }

    public static JSONObject getMediationAdRequestResult(Yodo1Mas.AdType adType, String advertCode, String adSource, String adUnitId,
            boolean success, long durationMs, String errorCode, String errorMessage) {
        try {
            return new JSONObject().put("ad_type", adType.name()).put("advert_code", advertCode).put("ad_source", adSource)
                    .put("ad_unit_id", adUnitId).put("success", success).put("duration_ms", durationMs)
                    .put("error_code", errorCode).put("error_message", errorMessage);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
