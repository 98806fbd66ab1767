/*
 * Tests of AdNetworkRegistry.initializeConfigs. It takes per-network lists of supported adapter
 * and SDK version pairs plus a map of enabled flags. It creates adapters only for networks flagged
 * true whose adapter it builds, and it reports each adapter's version and a status derived from
 * the supported list. Both tests call the same singleton, so the second one runs over whatever the
 * registry already holds.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mibefen.sdk.configuration.model.AdapterStatus;
import com.mibefen.sdk.engine.AdSdk;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The registry creates the network adapters of the enabled networks whose SDK is linked, and reads their versions. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdaptersRegistryTest {

    @Test
    public void enabledNetworksGetTheirAdapterAndVersion() throws Exception {
        // moloco, mintegral and vungle are on. pangle is flagged false and mytarget has no flag at
        // all; both end up with no adapter.
        JSONObject enabled = new JSONObject().put("moloco", true).put("mintegral", true).put("vungle", true)
                .put("pangle", false).put("admost", true);
        JSONObject supported = new JSONObject().put("moloco", new JSONArray()
                .put(new JSONObject().put("ad_ver", "3.0.0").put("sdk_ver", "2.30.0"))
                .put(new JSONObject().put("ad_ver", "3.9.0").put("sdk_ver", "2.34.0")))
                .put("vungle", new JSONArray()
                        .put(new JSONObject().put("ad_ver", "6.0.0").put("sdk_ver", "2.30.0"))
                        .put(new JSONObject().put("ad_ver", "7.0.0").put("sdk_ver", "2.34.0")));

        AdNetworkRegistry registry = AdNetworkRegistry.INSTANCE;
        registry.initializeConfigs(supported, enabled, false);

        assertTrue(registry.getAdNetworks().get(AdSdk.MOLOCO) instanceof MolocoAdNetwork);
        // The adapter reports 3.5.0, which lies between moloco's listed 3.0.0 and 3.9.0, and its
        // status is COMPLETE. Vungle's 7.4.0 lies above its highest listed 7.0.0 and comes out as
        // VERSION_MISMATCH.
        assertEquals("3.5.0", registry.getAdapterVersion(AdSdk.MOLOCO));
        assertEquals(AdapterStatus.COMPLETE, registry.getAdapterStatus(AdSdk.MOLOCO));
        // Mintegral's version is the part after its platform prefix
        assertEquals("16.8.61", registry.getAdapterVersion(AdSdk.MINTEGRAL));
        assertEquals("7.4.0", registry.getAdapterVersion(AdSdk.VUNGLE));
        assertEquals(AdapterStatus.VERSION_MISMATCH, registry.getAdapterStatus(AdSdk.VUNGLE));
        // disabled in the config, or not enabled at all
        assertFalse(registry.getAdNetworks().containsKey(AdSdk.PANGLE));
        assertFalse(registry.getAdNetworks().containsKey(AdSdk.MYTARGET));
    }

    @Test
    public void aNetworkListingNoSupportedVersionStillGetsItsVersion() throws Exception {
        AdNetworkRegistry registry = AdNetworkRegistry.INSTANCE;
        // An empty supported list for moloco still leaves its version readable. The 3.5.0 is not
        // in any list here, so it comes from the adapter itself.
        registry.initializeConfigs(new JSONObject().put("moloco", new JSONArray()), new JSONObject().put("moloco", true), false);

        assertEquals("3.5.0", registry.getAdapterVersion(AdSdk.MOLOCO));
    }
}
