package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Context;

import com.adsbynimbus.request.NimbusResponse;
import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prebid.mobile.api.rendering.BannerView;
import org.prebid.mobile.rendering.bidding.interfaces.BannerEventHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A host's in-app bid through the engine: the SDK started against the config server (the block list
 * with a user-defined domain, Ad Manager's banner section and Nimbus's), then a Prebid banner unit
 * that Ad Manager's banner won, through the host-made Prebid mediator, with the host's in-app
 * bidding holding a Nimbus bid.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppBiddingTest {
    private static final String UNIT = "banner-unit";
    private AdQualityConfigServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = EngineStart.initialized(EngineJoinTest.configs(InAppBiddingTest::withNimbus));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EngineStart.stop(server);
    }

    /** Ad Manager enabled, its banner section (its response's creative; where an in-app bid's id stands in it) and Nimbus's. */
    static JSONObject withNimbus(JSONObject sdk) throws Exception {
        JSONObject banner = new JSONObject()
                .put("tag", new JSONObject().put("md", 2).put("keys", new JSONArray().put("creative")).put("value", "creative"))
                .put("ids", new JSONArray().put(new JSONObject().put("key", "auction_id=").put("ml", 16).put("reg", "auction_id=[a-z0-9-]+")));
        sdk.getJSONObject("adSdks").put("gam", new JSONObject().put("banner", banner)).put("nimbus", new JSONObject().put("e", true));
        sdk.getJSONObject("enabledNetworks").put("gam", true);
        sdk.getJSONObject("supportedVersions").put("gam", sdk.getJSONObject("supportedVersions").getJSONArray("admob"));
        return sdk;
    }

    /** Ad Manager's banner: the response it holds, whose creative names the auction that served it. */
    static final class GamBanner {
        final String response;

        GamBanner(String auctionId) {
            response = "{\"creative\":\"<div>auction_id=" + auctionId + " </div>\"}";
        }
    }

    /** Prebid's event handler as the primary ad server's, whose banner won. */
    static final class AdServerHandler implements BannerEventHandler {
        final Object embeddedBanner;

        AdServerHandler(Object embeddedBanner) {
            this.embeddedBanner = embeddedBanner;
        }
    }

    static final class WonBannerView extends BannerView {
        final BannerEventHandler handler;

        WonBannerView(Context context, Object gamBanner) {
            super(context);
            handler = new AdServerHandler(gamBanner);
        }
    }

    /** The host's in-app bidding: Nimbus's bid for its banner unit, auction nb-42, with this markup. */
    static InAppBidding nimbusBid(String markup) {
        return new InAppBidding() {
            @Override
            public Object getAmazonObject(AdFormat adFormat, String mediationAdUnitId) {
                return null;
            }

            @Override
            public Object getNimbusObject(AdFormat adFormat, String mediationAdUnitId) {
                return adFormat == AdFormat.BANNER && UNIT.equals(mediationAdUnitId) ? new NimbusResponse("nb-42", "nimbus", markup) : null;
            }

            @Override
            public Object getPrebidObject(AdFormat adFormat, String mediationAdUnitId) {
                return null;
            }
        };
    }

    private AdResult load(GamBanner gam) throws Exception {
        WonBannerView banner = new WonBannerView(activity, gam);
        PrebidBannerAdapter mediator = new PrebidBannerAdapter(new MediationParams(banner, null, null, AdSdk.PREBID, UNIT,
                nimbusBid("<a href=\"https://bad-ads.example/offer\">offer</a>")));
        mediator.getLoadCallback().onAdLoaded(banner);
        MediationCase.await(() -> MibeFenInternal.INSTANCE.getAdResult(gam, AdFormat.BANNER).getAdState() != AdStateResult.UNKNOWN);
        return MibeFenInternal.INSTANCE.getAdResult(gam, AdFormat.BANNER);
    }

    @Test
    public void aBannerThatTheHostsNimbusBidWonIsReadFromTheBidAndBlocked() throws Exception {
        // Only the bid's markup names the listed domain: Nimbus's adapter read the bid.
        AdResult won = load(new GamBanner("nb-42"));
        assertEquals(AdStateResult.BLOCKED, won.getAdState());
        assertEquals("bad-ads.example", won.getUserDefineDomain());
        // A banner of another auction is Ad Manager's own: its creative is read, not the bid.
        assertNotEquals(AdStateResult.BLOCKED, load(new GamBanner("nb-77")).getAdState());
    }
}
