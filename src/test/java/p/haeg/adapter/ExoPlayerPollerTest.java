/*
 * Checks that ExoPlayerPoller, handed an activity, finds the SurfaceTextureListener that the
 * activity keeps in a field and posts that same object on the bus as ON_AD_PLAYER_DATA_READY. The
 * poller is built from two network config objects parsed straight from JSON, a fresh scope and the
 * bus. The test then waits up to 5 seconds for the post and compares by identity.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails;
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.mibefen.sdk.engine.MibeFen;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad's player listener, held by the shown activity, is found by polling and posted on the bus. */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerPollerTest {
    /**
     * Its one declared field is the listener, so the test can tell by identity whether the poller
     * posted this object.
     */
    static class AdActivity extends Activity {
        final TextureView.SurfaceTextureListener player = new TextureView.SurfaceTextureListener() {
            @Override public void onSurfaceTextureAvailable(SurfaceTexture s, int w, int h) { }
            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture s, int w, int h) { }
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture s) { return true; }
            @Override public void onSurfaceTextureUpdated(SurfaceTexture s) { }
        };
    }

    @Test
    public void playerListenerOfTheActivityIsPostedAsPlayerData() throws Exception {
        MibeFen.initialize(RuntimeEnvironment.getApplication());
        EventBus bus = new EventBus(ScopeProvider.INSTANCE.getNewScope());
        // Capacity one: a second post would make add throw inside the collector.
        BlockingQueue<Object> posted = new ArrayBlockingQueue<>(1);
        bus.collect(AdEventType.ON_AD_PLAYER_DATA_READY, data -> {
            posted.add(data);
            return Unit.INSTANCE;
        });
        ExoPlayerPoller poller = new ExoPlayerPoller(
                new RefDynamicPollerConfigAdNetworksDetails(new JSONObject("{\"id\":10,\"to\":3000,\"dm\":1}")),
                new RefGenericConfigAdNetworksDetails(new JSONObject("{\"md\":1}"), null, 0, 0, null),
                ScopeProvider.INSTANCE.getNewScope(), bus);
        // The activity is only created, not started or resumed, before it reaches the poller.
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).create().get();

        poller.onActivityReady(activity);
        // assertSame, so the posted data must be the listener instance itself; poll returns null
        // after 5 s, which also fails here.
        assertSame(activity.player, posted.poll(5, TimeUnit.SECONDS));
        // The poller is stopped before the bus it posts to is released.
        poller.stop();
        bus.releaseResources();
    }
}
