/*
 * Loads the config shipped in the app's assets, edits one rule at a time with org.json, and feeds
 * the text to RuntimeConfig.parse, which must throw JSONException for every broken variant. Each
 * variant starts from a fresh shipped() copy because the JSONObjects are changed in place. The
 * second argument to parse is the running build's version code, which decides forceUpdate.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** RuntimeConfig.parse's rules, on variants of the shipped config. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RuntimeConfigParseTest {
    private static JSONObject shipped() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/runtime-config.json")), StandardCharsets.UTF_8));
    }

    private static JSONObject advertising(JSONObject config) throws Exception {
        return config.getJSONObject("settings").getJSONObject("advertising");
    }

    private static JSONObject placements(JSONObject config) throws Exception {
        return advertising(config).getJSONObject("placement_policy").getJSONObject("placements");
    }

    /** A placement policy that would send an ad nowhere is refused as a whole. */
    @Test
    public void placementPolicyRefusesWhatCannotBeServed() throws Exception {
        // Removing exit_interstitial leaves a placement set that parse must reject.
        JSONObject threePlacements = shipped();
        placements(threePlacements).remove("exit_interstitial");
        JSONObject twiceAdmob = shipped();
        // The same network listed twice, differing only in letter case, must count as a duplicate.
        advertising(twiceAdmob).getJSONObject("placement_policy").put("active_networks", new JSONArray().put("admob").put("ADMOB"));
        JSONObject inactiveNetwork = shipped();
        // A placement pointing at a network missing from active_networks.
        placements(inactiveNetwork).getJSONObject("exit_interstitial").put("network", "appodeal");
        JSONObject badUnit = shipped();
        placements(badUnit).getJSONObject("startup_rewarded").put("unit_id", "ca-app-pub-1/2");
        JSONObject dratenoWithoutAdmobApp = shipped();
        // Drateno is made active and given an application key, but no AdMob application id.
        advertising(dratenoWithoutAdmobApp).getJSONObject("placement_policy").getJSONArray("active_networks").put("drateno");
        advertising(dratenoWithoutAdmobApp).getJSONObject("networks").put("drateno", new JSONObject().put("application_key", "key"));
        placements(dratenoWithoutAdmobApp).getJSONObject("exit_interstitial").put("network", "drateno");
        // Each variant must fail on its own; fail runs only if parse returns, and its message
        // prints the config it wrongly accepted.
        for (JSONObject config : new JSONObject[] {threePlacements, twiceAdmob, inactiveNetwork, badUnit, dratenoWithoutAdmobApp}) {
            try {
                RuntimeConfig.parse(config.toString(), 1);
                fail("accepted " + config);
            } catch (JSONException expected) {
            }
        }
        // The last one passes once its AdMob application is named.
        advertising(dratenoWithoutAdmobApp).getJSONObject("networks").getJSONObject("drateno").put("admob_app_id", "ca-app-pub-3940256099942544~3347511713");
        // The same object is reused, so the added AdMob id is the only difference from the
        // rejected variant.
        assertTrue(RuntimeConfig.parse(dratenoWithoutAdmobApp.toString(), 1).advertisingConfig.networkOverrides.isActiveFor(AdNetwork2.DRATENO));
    }

    /** A Drateno AdMob application given as null names none, so the config is refused. */
    @Test
    public void dratenoWithANullAdmobApplicationIsRefused() throws Exception {
        JSONObject config = shipped();
        advertising(config).getJSONObject("placement_policy").getJSONArray("active_networks").put("drateno");
        // JSONObject.NULL keeps the key present, checking that a present null is handled like a
        // missing id.
        advertising(config).getJSONObject("networks").put("drateno", new JSONObject().put("application_key", "key").put("admob_app_id", JSONObject.NULL));
        placements(config).getJSONObject("exit_interstitial").put("network", "drateno");
        try {
            RuntimeConfig.parse(config.toString(), 1);
            fail("accepted " + config);
        } catch (JSONException expected) {
        }
    }

    /** An update is forced only for a build older than the minimum; a minimum above the latest is refused. */
    @Test
    public void updateIsForcedOnlyBelowTheMinimum() throws Exception {
        // Minimum 5, latest 6, force_update true.
        JSONObject update = new JSONObject().put("minimum_version_code", 5).put("latest_version_code", 6).put("force_update", true).put("message", "m");
        String config = shipped().put("update", update).toString();
        // Build 4 is below the minimum, so the update is forced; build 5 equals it, so it is not.
        assertTrue(RuntimeConfig.parse(config, 4).forceUpdate);
        assertFalse(RuntimeConfig.parse(config, 5).forceUpdate);
        try {
            // put changes the same update object, making latest 4 lower than minimum 5.
            RuntimeConfig.parse(shipped().put("update", update.put("latest_version_code", 4)).toString(), 4);
            fail("minimum above latest accepted");
        } catch (JSONException expected) {
        }
    }
}
