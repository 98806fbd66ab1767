/*
 * Drives a ControlsView inside a Robolectric activity against a real player: button clicks must
 * change the player's modes or current item, and the player's change events must refresh the
 * buttons' content descriptions. setUp attaches the view to the activity before handing it the
 * player, and tearDown releases the player after every test. Player events reach the view through
 * the main looper, so each check of a button's text first runs the looper with idle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Clicks on a ControlsView reach its player, and the player's events update the controls. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsListenerTest {
    private ControlsView controls;
    private VideoPlayerRef player;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controls = new ControlsView(activity);
        activity.setContentView(controls);
        player = new VideoPlayerRef(new PlayerBuilder(activity));
        controls.setPlayer(player);
    }

    @After
    public void tearDown() {
        player.release();
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock, running posted work and any delayed hide timer
        // that falls due; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return controls.getResources().getString(id);
    }

    @Test
    public void repeatAndShuffleClicksReachThePlayerAndItsEventsUpdateTheButtons() {
        // Only "all" is enabled besides off, so the repeat button skips "one" both ways.
        controls.repeatToggleModes = 2;
        controls.repeatButton.performClick();
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        // The description changes only after the player's event is delivered through the looper.
        idle(0);
        assertEquals(text(R.string.exo_controls_repeat_all_description), controls.repeatButton.getContentDescription());
        controls.repeatButton.performClick();
        assertEquals(Player.REPEAT_MODE_OFF, player.getRepeatMode());

        controls.shuffleButton.performClick();
        assertTrue(player.getShuffleModeEnabled());
        idle(0);
        assertEquals(text(R.string.exo_controls_shuffle_on_description), controls.shuffleButton.getContentDescription());
    }

    @Test
    public void nextClickMovesThePlayerToItsNextItem() {
        player.setMediaItems(java.util.Arrays.asList(
                androidx.media3.common.MediaItem.fromUri("https://example.com/a.mp4"),
                androidx.media3.common.MediaItem.fromUri("https://example.com/b.mp4")));
        // With two items set, next moves the current index from 0 to 1.
        controls.nextButton.performClick();
        assertEquals(1, player.getCurrentMediaItemIndex());
    }

    @Test
    public void anOpenPopupHoldsTheHideTimerAndClosingItRestartsIt() {
        controls.settingsButton.performClick();
        assertTrue(controls.settingsWindow.isShowing());
        // 6,000 ms is long enough to hide idle controls, as the second wait shows, yet they stay
        // visible while the popup is open.
        idle(6000);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // Dismissing restarts the timer, so a further 6,000 ms hides the view fully, as GONE
        // rather than INVISIBLE.
        controls.settingsWindow.dismiss();
        idle(6000);
        assertEquals(View.GONE, controls.getVisibility());
    }
}
