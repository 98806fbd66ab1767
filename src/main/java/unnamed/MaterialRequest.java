/*
 * Request whose body is a JSON object built from MaterialData, sent with a JSON content-type
 * header. It goes to a material path under the configured base URL, or to a fixed default
 * endpoint.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class MaterialRequest extends RequestHolder {
    public MaterialData data;

    @Override
    public final byte[] getBody() {
        MaterialData data = this.data;
        String body = "";
        try {
            // Fields are written into the data's own JSON object, so that object is changed in
            // place, and repeating the call overwrites the same keys.
            JSONObject json = (JSONObject) data.json;
            json.put("unit_id", data.unitId);
            json.put("m_track_id", (String) data.trackId);
            json.put("m_info", (String) data.info);
            json.put("keypair_uuid", (String) data.keypairUuid);
            json.put("encoder", (String) data.encoder);
            body = json.toString();
        } catch (Throwable e) {
            // the body stays empty when the data cannot be serialized
        }
        // The string is encoded with the platform default charset.
        return body.getBytes();
    }

    @Override
    public final HashMap getParams() {
        return MapsKt.hashMapOf(TuplesKt.to("Content-Type", "application/json;charset=utf-8"));
    }

    @Override
    public final String getEndpoint() {
        SdkConfig instance = SdkConfig.getInstance();
        // An empty base URL selects the default endpoint. Otherwise the base is joined with the
        // path, and a builder holding an https scheme prefix is passed when the base does not
        // start with http.
        return TextUtils.isEmpty(instance.baseUrl)
                ? "https://bp.hyperbid.com/bp/material"
                : UrlUtils.appendPath(instance.baseUrl, "/bp/material",
                instance.baseUrl.startsWith("http")
                        ? new StringBuilder()
                        : new StringBuilder("https://"));
    }

    @Override
    public final String getParam(String str) {
        // Values pass through unchanged.
        return str;
    }

    public MaterialRequest(int requestType, boolean flag) {
        super(requestType, flag);
    }
}
