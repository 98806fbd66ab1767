package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An adapter on the AdNetworkBaseHandler base: the loaded ad is wrapped at start and let go on release. */
@RunWith(RobolectricTestRunner.class)
public class AdapterBaseTest {
    private static AdNetworkParams params(Object ad) {
        MediatorExtraData extra = new MediatorExtraData(AdSdk.ADMOB, new Object(), AdFormat.INTERSTITIAL, "unit-1");
        return new AdNetworkParams(null, extra, ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
    }

    @Test
    public void aBidderAdIsWrappedAtStartAndReleasedWithItsFeatures() {
        InterstitialBidderAdapter adapter = new InterstitialBidderAdapter(params(new Object()));
        assertEquals("unit-1", adapter.getAdWrapper().getAdUnitId());
        adapter.release();
        assertNull(adapter.getAdWrapper());
        assertNull(adapter.getFeatureManager());
    }

    @Test
    public void theStartHandsTheAdsDataToTheFeatures() throws Exception {
        AdNetworkParams params = params(new Object());
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });
        new InterstitialBidderAdapter(params);
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals("unit-1", data.getAdUnitId());
        assertEquals(AdFormat.INTERSTITIAL, data.getAdFormat());
        assertEquals(AdSdk.ADMOB, data.getMediationSdk());
    }

    @Test
    public void withoutALoadedAdNothingIsWrapped() {
        assertNull(new InterstitialBidderAdapter(params(null)).getAdWrapper());
    }
}
