// Stand-in for an Appodeal SDK core internal class (obfuscated name h5, kept): e writes a privacy
// field when the caller allows it and the privacy gate passes its group; f writes an attribution.
package com.appodeal.ads;

import com.appodeal.ads.ext.JsonObjectBuilder;
import com.appodeal.ads.privacy.PrivacyGate;
import com.appodeal.ads.privacy.c;

import org.json.JSONObject;

public class h5 {
    public static void e(JsonObjectBuilder builder, c field, Object value, boolean allowed) {
        if (allowed && PrivacyGate.isGroupAllowed(field.group)) {
            builder.hasValue(field.key, value);
        }
    }

    public static void f(JsonObjectBuilder builder, String attributionId, java.util.Map conversionData) {
        builder.hasValue("attribution_id", attributionId);
        if (conversionData != null) {
            builder.hasObject("conversion_data", new JSONObject(conversionData));
        }
    }
}
