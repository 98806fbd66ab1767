/*
 * Builds AdVerificationController objects and checks how they match an ad's parsed JSON against
 * user-defined entries loaded into the shared block-list config. A listed domain yields an AdMatch
 * and a BLOCKED result. That result is heard through AdAnalysisNotifier as
 * BLOCKED_BEFORE_AD_DISPLAY. A second verifyAd then comes back VERIFIED with no new notification.
 * A block-list entry whose action the SDK doesn't recognise leaves the other entries still
 * matching.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;

import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.AdAnalysisResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;

/** J3: one ad verified against the block list's user-defined domains. */
public class AdVerificationTest {
    /**
     * One ad object shared by the extra data and the params, so both refer to the same ad.
     */
    private final Object ad = new Object();

    @Test
    public void aBlockListedDomainBlocksTheAdAndASecondCallMatchesNothing() throws Exception {
        // The landing page host is written Bad-Ads.example and the entry bad-ads.example; the
        // expected match shows domains compare without regard to case.
        JSONObject shownAd = new JSONObject("{\"landing_page\":\"https://Bad-Ads.example/offer\"}");
        JSONObject loadedJson = new JSONObject("{\"title\":\"fine\"}");
        // AHConfig is a singleton, so this config stays loaded after the test; the other test
        // loads its own before matching.
        AHConfig.INSTANCE.getBlockListConfig().loadConfig("{\"userDefined\":[{\"domain\":\"bad-ads.example\"}]}");
        List<AdAnalysisResult> heard = new ArrayList<>();
        MediatorExtraData extra = new MediatorExtraData(AdSdk.ADMOB, ad, AdFormat.INTERSTITIAL, "unit-1");
        AdNetworkParams params = new AdNetworkParams(null, extra, ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        // Both parser methods return fixed JSON, so verification sees the landing page above
        // whatever ad is passed.
        AdNetworkDetails details = new AdNetworkDetails(new Unit(), new AdNetworkDetails.DataParser() {
            @Override public JSONObject parseAd(Object adObject, AdDataExtractor2<?> extractor) { return shownAd; }
            @Override public JSONObject parseLoadedAd(Object loadedAd) { return loadedJson; }
        });
        AdVerificationController<Object> controller = new AdVerificationController<>(details, params, null,
                params.getEventBus(), null, new InternalEventsBridge(new AdAnalysisNotifier(null, (result, info) -> heard.add(result))));

        // The entry gives no action, and the expected match carries BLOCK_AND_SEND with no app.
        AdMatch domain = new AdMatch(AdBlockReason.USER_DEFINED_DOMAIN, MatchAction.BLOCK_AND_SEND, null, "bad-ads.example");
        assertEquals(Collections.singleton(domain), controller.extractMatches(shownAd));

        AdResult result = controller.verifyAd();
        assertEquals(AdStateResult.BLOCKED, result.getAdState());
        assertEquals(Collections.singleton(AdBlockReason.USER_DEFINED_DOMAIN), result.getBlockReasons());
        assertEquals("bad-ads.example", result.getUserDefineDomain());
        // One blocked verdict gives exactly one BLOCKED_BEFORE_AD_DISPLAY notification.
        assertEquals(Collections.singletonList(AdAnalysisResult.BLOCKED_BEFORE_AD_DISPLAY), heard);

        // The first call released the parser, ad, extractor and bridge: nothing is matched and no
        // listener hears the second call, which comes back VERIFIED.
        assertEquals(AdStateResult.VERIFIED, controller.verifyAd().getAdState());
        assertEquals(Collections.emptySet(), controller.extractMatches(shownAd));
        assertEquals(1, heard.size());
    }

    @Test
    public void anEntryWithAnActionTheSdkDoesNotKnowLeavesTheOtherEntriesMatching() throws Exception {
        AHConfig.INSTANCE.getBlockListConfig().loadConfig("{\"userDefined\":[{\"app\":\"com.other.game\",\"action\":\"MUTE\"},"
                + "{\"domain\":\"bad-ads.example\"}]}");
        // Every collaborator but the event bus is null; extractMatches needs only the loaded
        // config here.
        AdVerificationController<Object> controller = new AdVerificationController<>(null, null, null,
                new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);

        // The entry with action MUTE produces no match, while the domain entry after it still
        // does.
        AdMatch domain = new AdMatch(AdBlockReason.USER_DEFINED_DOMAIN, MatchAction.BLOCK_AND_SEND, null, "bad-ads.example");
        assertEquals(Collections.singleton(domain),
                controller.extractMatches(new JSONObject("{\"landing_page\":\"https://bad-ads.example/offer\"}")));
    }

    /**
     * Reports fixed ADMOB, unit-1 and creative-1 values with no extractor or config. describeAd
     * returns the creative id, and stop and release do nothing.
     */
    private static final class Unit implements AdPlayerState {
        @Override public AdSdk getAdSdk() { return AdSdk.ADMOB; }
        @Override public String getCreativeId() { return "creative-1"; }
        @Override public AdDataExtractor2<?> getExtractor() { return null; }
        @Override public Object getAdConfig() { return null; }
        @Override public String getAdUnitId() { return "unit-1"; }
        @Override public String describeAd(Object adObject) { return getCreativeId(); }
        @Override public void stop() {}
        @Override public void release() {}
    }
}
