package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapters.MediationAdapterBase;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A MAX rewarded ad that the SDK blocks while it is shown still rewards its user. */
@RunWith(RobolectricTestRunner.class)
public class MaxRewardInterceptorTest {
    static final class NetworkAdapter extends MediationAdapterBase {
        private final MaxReward reward = new MaxReward("gems", 5);
    }

    static final class ShownAd implements MaxAd {
        private final NetworkAdapter adapter = new NetworkAdapter();

        @Override
        public String getNetworkName() {
            return "AppLovin";
        }

        @Override
        public MaxAdFormat getFormat() {
            return new MaxAdFormat("REWARDED");
        }
    }

    @Test
    public void blockedRewardedAdGivesTheAdaptersRewardToThePublisher() throws Exception {
        List<String> rewards = new CopyOnWriteArrayList<>();
        MaxRewardedAdListener listener = (ad, reward) -> rewards.add(ad.getNetworkName() + " " + reward.getAmount() + " " + reward.getLabel());
        ShownAd ad = new ShownAd();
        CoroutineScope scope = ScopeProvider.INSTANCE.getNewScope();
        EventBus bus = new EventBus(scope);
        RewardInterceptor interceptor = RewardInterceptor.Companion.create(new MediationRewardInterceptorParams<>(
                new WeakReference<>(ad), bus, scope, new AdConfig(new JSONObject()), new WeakReference<>(listener)));
        assertNotNull(interceptor);

        bus.post(AdEventType.ON_AD_BLOCKED, new Object[0]);
        for (int i = 0; i < 300 && rewards.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("AppLovin 5 gems"), rewards);

        interceptor.release();
        bus.post(AdEventType.ON_AD_BLOCKED, new Object[0]);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rewards.size());
        assertTrue(interceptor.getParams().getWeakRefOfAd().get() == null);
    }
}
