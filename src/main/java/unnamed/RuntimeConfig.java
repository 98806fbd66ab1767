/*
 * Parses a JSON runtime document into an immutable RuntimeConfig and rejects any section with the
 * wrong shape by throwing JSONException. parse checks the root identity, then the settings block,
 * then the advertising section. It builds the advertising settings from a placement policy when
 * one is present, and from the flat advertising fields otherwise. Last, it derives the
 * force-update flag by comparing the caller's version code with the update section.
 */
package unnamed;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RuntimeConfig {
    /**
     * Used as the update message when the document has no update section.
     */
    private static final String DEFAULT_MESSAGE = "\u064a\u0631\u062c\u0649 \u062a\u062d\u062f\u064a\u062b \u0627\u0644\u0645\u0634\u063a\u0644 \u0644\u0645\u062a\u0627\u0628\u0639\u0629 \u0627\u0644\u0645\u0634\u0627\u0647\u062f\u0629."; // يرجى تحديث المشغل لمتابعة المشاهدة.
    public final long revision;
    public final AdvertisingSettings advertisingConfig;
    public final boolean forceUpdate;
    public final String updateMessage;
    public final String applicationKey;

    public RuntimeConfig(long revision, AdvertisingSettings advertisingConfig, boolean forceUpdate, String updateMessage, String applicationKey) {
        this.revision = revision;
        this.advertisingConfig = advertisingConfig;
        this.forceUpdate = forceUpdate;
        this.updateMessage = updateMessage;
        this.applicationKey = applicationKey;
    }

    /**
     * versionCode affects only forceUpdate. Every key read with a get method is mandatory, because
     * a missing key throws JSONException.
     */
    public static RuntimeConfig parse(String parsable, long versionCode) throws JSONException {
        JSONObject root = new JSONObject(parsable);
        // The document must match one fixed schema version, app id, environment and package name,
        // and its revision must be at least 1.
        if (root.getInt("schema_version") != 2 || !"zid-player".equals(root.getString("app_id"))
                || !"production".equals(root.getString("environment"))
                || !"com.player.zid".equals(root.getString("android_package_name")) || root.getLong("revision") < 1L) {
            throw new JSONException("Runtime identity mismatch");
        }
        JSONObject settings = root.getJSONObject("settings");
        // isNull is true both for an absent key and for a JSON null, so settings must either omit
        // player or set it to null.
        if (settings.getInt("configuration_version") != 2
                || !"standalone_player".equals(settings.getString("application_kind")) || !settings.isNull("player")) {
            throw new JSONException("Runtime ownership mismatch");
        }
        JSONObject advertising = settings.getJSONObject("advertising");
        boolean enabled = advertising.getBoolean("enabled");
        MultiModeHolder policy;
        String yodoAdmobAppId = "";
        if (!advertising.has("placement_policy")) {
            policy = null;
        } else {
            JSONObject jsonObject2 = advertising.getJSONObject("placement_policy");
            // The policy object must hold exactly four keys, the four read below, and its version
            // must be 1.
            if (jsonObject2.getInt("version") != 1 || jsonObject2.length() != 4) {
                throw new JSONException("Invalid placement version");
            }
            try {
                Set<AdNetwork2> active = new LinkedHashSet<>();
                JSONArray activeNetworks = jsonObject2.getJSONArray("active_networks");
                for (int i = 0; i < activeNetworks.length(); i++) {
                    // Names are upper-cased with Locale.ROOT before valueOf. An unknown name
                    // throws IllegalArgumentException, which the catch below turns into a
                    // JSONException, and a repeated name is rejected directly.
                    if (!active.add(AdNetwork2.valueOf(activeNetworks.getString(i).toUpperCase(Locale.ROOT)))) {
                        throw new JSONException("Duplicate active network");
                    }
                }
                Map<AdNetwork2, String> networkIds = new EnumMap<>(AdNetwork2.class);
                for (AdNetwork2 network : active) {
                    // Each active network needs its own object under networks, keyed by its
                    // lower-cased name; a null application_key is stored as an empty string.
                    JSONObject networkObject = advertising.getJSONObject("networks").getJSONObject(network.name().toLowerCase(Locale.ROOT));
                    networkIds.put(network, networkObject.isNull("application_key") ? "" : networkObject.getString("application_key"));
                }
                Map<AdRequestType, PlacementConfig> placements = new EnumMap<>(AdRequestType.class);
                JSONObject placementObject = jsonObject2.getJSONObject("placements");
                // Exactly four placement entries are allowed, and the loop also demands one entry
                // per AdRequestType constant, each with exactly three fields.
                if (placementObject.length() != 4) throw new JSONException("Invalid placement count");
                for (AdRequestType type : AdRequestType.values()) {
                    JSONObject item = placementObject.getJSONObject(type.name().toLowerCase(Locale.ROOT));
                    if (item.length() != 3) throw new JSONException("Invalid placement fields");
                    placements.put(type, new PlacementConfig(item.getBoolean("enabled"), AdNetwork2.valueOf(item.getString("network").toUpperCase(Locale.ROOT)), item.isNull("unit_id") ? "" : item.getString("unit_id")));
                }
                policy = new MultiModeHolder(enabled, active, networkIds, placements, jsonObject2.getInt("additional_after_seconds"));
            } catch (IllegalArgumentException error) {
                throw new JSONException("Invalid advertising placement policy");
            }
        }
        // Without a placement policy, enabled advertising is accepted only when active_network is
        // admob.
        if (policy == null && enabled && !"admob".equals(advertising.getString("active_network"))) {
            throw new JSONException("Advertising network needs a compatible player build");
        }
        JSONObject admob = advertising.getJSONObject("networks").getJSONObject("admob");
        // This admob key becomes applicationKey; an absent key and a JSON null both give an empty
        // string.
        String store = admob.isNull("application_key") ? "" : admob.optString("application_key", "");
        if (policy != null && policy.isActiveFor(AdNetwork2.DRATENO)) {
            JSONObject drateno = advertising.getJSONObject("networks").getJSONObject("drateno");
            yodoAdmobAppId = drateno.isNull("admob_app_id") ? "" : drateno.optString("admob_app_id", "");
        }
        try {
            // When DRATENO is active, a missing or blank admob_app_id is rejected.
            if (policy != null && policy.isActiveFor(AdNetwork2.DRATENO) && (yodoAdmobAppId == null || yodoAdmobAppId.trim().isEmpty())) {
                throw new IllegalArgumentException("Missing Drateno AdMob application identity");
            }
        } catch (IllegalArgumentException error) {
            // Rethrown with the same message, so this rejection also reaches callers as
            // JSONException.
            throw new JSONException(error.getMessage());
        }
        // With a policy, the rewarded and midroll flags come from the STARTUP_REWARDED and
        // PLAYBACK_INTERSTITIAL placements instead of the flat booleans; null admob unit ids fall
        // back to fixed identifiers.
        AdvertisingSettings parsed = new AdvertisingSettings(enabled, policy == null ? advertising.getBoolean("rewarded_enabled") : ((PlacementConfig) ((Map) policy.target).get(AdRequestType.STARTUP_REWARDED)).enabled, policy == null ? advertising.getBoolean("midroll_enabled") : ((PlacementConfig) ((Map) policy.target).get(AdRequestType.PLAYBACK_INTERSTITIAL)).enabled,
                advertising.getBoolean("test_mode"), admob.isNull("rewarded_unit_id") ? "ca-app-pub-3940256099942544/5224354917" : admob.getString("rewarded_unit_id"),
                admob.isNull("interstitial_unit_id") ? "ca-app-pub-3940256099942544/1033173712" : admob.getString("interstitial_unit_id"),
                advertising.getString("rewarded_message"), advertising.getInt("after_seconds"), advertising.getInt("warning_seconds"),
                advertising.getInt("maximum_midrolls"), advertising.getInt("interval_seconds"), policy);
        // Runs after parsed is built because it needs its rewarded and midroll flags. Without a
        // policy and with ads enabled, a fallback unit id survives only for an ad type that is
        // disabled.
        if (policy == null && enabled && (admob.isNull("application_key") || parsed.rewardedEnabled && admob.isNull("rewarded_unit_id")
                || parsed.midrollEnabled && admob.isNull("interstitial_unit_id"))) {
            throw new JSONException("Missing advertisement identifier");
        }
        JSONObject updateObject = root.optJSONObject("update");
        long minimum = 0;
        long latest = 0;
        boolean requireUpdate = false;
        String message = DEFAULT_MESSAGE;
        if (updateObject != null) {
            minimum = updateObject.getLong("minimum_version_code");
            latest = updateObject.getLong("latest_version_code");
            // Minimum 40 with latest 45 passes; minimum 0, or minimum 40 with latest 39, is
            // rejected.
            if (minimum < 1L || latest < minimum) {
                throw new JSONException("Invalid update policy");
            }
            // With force_update true and minimum 40, version code 38 sets the flag and 40 does
            // not; latest never affects it.
            requireUpdate = updateObject.getBoolean("force_update") && versionCode < minimum;
            message = updateObject.getString("message");
            if (message.length() > 10_000) {
                throw new JSONException("Invalid message length");
            }
        }
        // The revision is read again from root, where it was already checked to be at least 1.
        RuntimeConfig config = new RuntimeConfig(root.getLong("revision"), parsed, requireUpdate, message, store != null ? store : "");
        return config;
    }
}
