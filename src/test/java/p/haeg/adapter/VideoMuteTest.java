/*
 * Checks that the Bigo and Unity muters silence the player they find and report the sound they
 * found, that the default release leaves the network registry alone, and that the Unity
 * interstitial adapter mutes the player of its shown activity and posts the activity's WebView.
 * The muter tests pass one shared callback whose statuses collect in order in a list.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.unity3d.services.ads.video.VideoPlayerView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.VideoController;

/** The Bigo and Unity muters silence the video player they find and report the sound they found, the Unity one also when its adapter sees the ad shown. */
@RunWith(RobolectricTestRunner.class)
public class VideoMuteTest {
    /**
     * Each status any muter reports, in order, so indexes match the order of the loadAd calls.
     */
    private final List<PlaybackStatus> heard = new ArrayList<>();
    /**
     * onPlaybackStatus forwards to onPlayerInfo, so a status counts once through either callback.
     */
    private final AdCallback callback = new AdCallback() {
        @Override public void onPlaybackStatus(PlaybackStatus status) { onPlayerInfo(status); }
        @Override public void onPlayerInfo(PlaybackStatus result) { heard.add(result); }
    };

    /**
     * Unconfined dispatchers let the muting start on the calling thread, so the assertions that
     * follow loadAd can check its result without waiting.
     */
    private static PlayerParams params(AdSdk adSdk) {
        return new PlayerParams(adSdk, AdFormat.REWARDED, AdDataType.UNKNOWN,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), ReflectionId.UNCACHEABLE,
                Dispatchers.getUnconfined(), Dispatchers.getUnconfined(), null, PlayerConfigOwner.AD, null);
    }

    @Test
    public void bigoAndUnityVideoPlayersAreMuted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoController controller = new VideoController();
        FrameLayout adView = new FrameLayout(activity);
        adView.addView(new MediaView(activity, controller));
        VideoPlayerView player = new VideoPlayerView(activity, 30_000L);
        activity.setContentView(player);
        BigoVideoMuteHandler bigo = new BigoVideoMuteHandler(params(AdSdk.BIGO_ADS));
        UnityVideoMuteHandler unity = new UnityVideoMuteHandler(params(AdSdk.UNITY));

        // The first call finds the MediaView's controller still sounding, reports UnMuted and
        // mutes it.
        bigo.loadAd(adView, callback);
        // The same view again: the controller was muted by the first call, so this report is
        // Muted.
        bigo.loadAd(adView, callback);
        // The Unity muter searches the activity, whose content is the player, and reports its
        // 30_000 ms duration.
        unity.loadAd(activity, callback);
        assertTrue(controller.isMuted());
        assertEquals(0f, player.getVolume(), 0f);
        assertEquals(3, heard.size());
        // each report is the sound found before muting
        assertEquals(MuteState.UnMuted, heard.get(0).getMuteState());
        assertEquals(MuteState.Muted, heard.get(1).getMuteState());
        assertEquals(MuteState.UnMuted, heard.get(2).getMuteState());
        assertEquals(30_000L, heard.get(2).getDuration());
        // The Bigo muter has its own release.
        bigo.release();
    }

    @Test
    public void aMuterWithoutItsOwnReleaseLeavesTheRegisteredNetworksAlone() {
        // An entry the default release must leave in place.
        AdNetworkRegistry.INSTANCE.getAdNetworks().put(AdSdk.ADMOB, new GoogleMobileAdsAdapter(AdSdk.ADMOB));
        AdLifecycle muter = new AdLifecycle() {
            @Override public void loadAd(Object container, AdCallback callback) {}
            // Calls the interface's default body, which is what a muter without its own release
            // runs.
            @Override public void release() { AdLifecycle.DefaultImpls.release(this); }
        };
        muter.release();
        assertTrue(AdNetworkRegistry.INSTANCE.getAdNetworks().containsKey(AdSdk.ADMOB));
    }

    @Test
    public void unityInterstitialAdapterMutesThePlayerAndFindsTheWebViewOfTheShownActivity() throws Exception {
        AdQualityConfigServer server = EngineStart.initialized();
        try {
            // Registered with an empty config before the adapter is built.
            AdSdkRegistry.getInstance().register(AdSdk.UNITY, AdFormat.INTERSTITIAL, new UnityInterstitialConfig(new JSONObject()));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout root = new FrameLayout(activity);
            VideoPlayerView player = new VideoPlayerView(activity, 20_000L);
            WebView webView = new WebView(activity);
            root.addView(player);
            root.addView(webView);
            activity.setContentView(root);
            // One object serves both as the mediator's ad and as the ad.
            Object ad = new Object();
            AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.LEVELPLAY, ad, AdFormat.INTERSTITIAL, "unit-u"),
                    ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
            CompletableFuture<Object> found = new CompletableFuture<>();
            params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
                // The bus may carry other views; only a WebView completes the future.
                if (view instanceof WebView) found.complete(view);
                return Unit.INSTANCE;
            });

            UnityInterstitialAdapter adapter = new UnityInterstitialAdapter(params);
            // The extra data names a different mediator, but the adapter's wrapper reports Unity
            // as its network.
            assertEquals(AdSdk.UNITY, adapter.getAdWrapper().getAdSdk());
            assertTrue(adapter.getFeatureManager().getFeaturesParams().getPlayerMuter() instanceof UnityVideoMuteHandler);
            // Attaching the shown activity starts the search that mutes the player and posts the
            // WebView.
            adapter.onActivityAttached(activity);
            MediationCase.await(() -> found.isDone() && player.getVolume() == 0f);
            // Must be the very WebView placed in the layout.
            assertSame(webView, found.get());
        } finally {
            EngineStart.stop(server);
        }
    }
}
