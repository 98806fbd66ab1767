package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * A parsed remote config: the JSON object itself and its "endpoints" object, each entry a name
 * mapped to an object with a "url".
 */
public final class ConfigData {
    public final JSONObject json;
    public final ConcurrentHashMap endpoints = new ConcurrentHashMap();

    public ConfigData(JSONObject json) {
        this.json = json;
        JSONObject list = json.optJSONObject("endpoints");
        if (list != null) {
            Iterator keys = list.keys();
            while (keys.hasNext()) {
                String name = (String) keys.next();
                JSONObject entry = list.optJSONObject(name);
                if (entry != null) {
                    this.endpoints.put(name, new EndpointEntry(entry.optString("url", null)));
                }
            }
        }
    }

    /** Null for null or unparsable text. */
    public static ConfigData parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new ConfigData(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies into target each top-level key of this config that target lacks, so values the new
     * data leaves out keep their current ones.
     */
    public final void applyTo(JSONObject target) throws Exception {
        Iterator keys = this.json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!target.has(key)) {
                target.put(key, this.json.get(key));
            }
        }
    }
}
