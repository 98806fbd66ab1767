/*
 * Drives the player screen's buttons, bars and dialogs under Robolectric, then checks the player
 * and the views after each tap. Each test opens the screen through the inherited open, most often
 * settled READY and paused through ready, then clicks views by id and reads their visibility,
 * their texts and the player's state. Time on the main looper moves only when idle or
 * LocalMedia.await runs it, so the overlay timer and the position text are checked after explicit
 * idles. A test that needs a second screen first takes the inherited controller through pause,
 * stop and destroy.
 */
package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The player screen's controls, tapped as a person would, on media from a local https server. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest extends PlayerScreenCase {
    private MainActivity open(String link) {
        // Wraps the link in the intent PlayerScreens builds and hands it to the inherited open,
        // which takes an Intent.
        return open(PlayerScreens.intent(link));
    }

    /** The screen for seconds of media, READY and paused near its start. */
    private MainActivity ready(int seconds) {
        // The path "/" with a count of seconds selects media of that length on the inherited media
        // server.
        return PlayerScreens.settled(open(PlayerScreens.link(media, "/", seconds)));
    }

    private static void idle(long ms) {
        // Advances the paused main looper clock by ms and runs every task that falls due in that
        // span, which is what lets the overlay timer and the position text change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(MainActivity activity, int id) {
        // performClick returns false when no click listener ran, so a view that stops reacting
        // fails here rather than at a later assertion.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static int shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playPauseAndThePlayPauseAreaDriveThePlayer() {
        MainActivity activity = ready(30);
        assertEquals(View.VISIBLE, shown(activity, R.id.play));
        assertEquals(View.GONE, shown(activity, R.id.pause));
        click(activity, R.id.play);
        assertTrue(activity.player.isPlaying());
        assertEquals(View.GONE, shown(activity, R.id.play));
        assertEquals(View.VISIBLE, shown(activity, R.id.pause));
        long start = activity.player.getCurrentPosition();
        // Waiting for the position to pass its starting value by more than a second proves that
        // playback advances, not just that the play flag is set.
        LocalMedia.await("playing moves on", () -> activity.player.getCurrentPosition() > start + 1000);
        PlayerScreens.pause(activity);
        assertFalse(activity.player.isPlaying());
        assertEquals(View.VISIBLE, shown(activity, R.id.play));
        assertEquals(View.GONE, shown(activity, R.id.pause));
        long position = activity.player.getCurrentPosition();
        // A full second of looper time with no change in position shows that pausing really
        // stopped the clock.
        idle(1000);
        assertEquals(position, activity.player.getCurrentPosition());
        click(activity, R.id.play_pause);
        assertTrue(activity.player.isPlaying());
        click(activity, R.id.play_pause);
        // The second tap is checked through getPlayWhenReady, the requested state, rather than
        // through isPlaying.
        assertFalse(activity.player.getPlayWhenReady());
    }

    @Test
    public void playAtTheEndStartsOverAndAfterAnErrorLoadsAgain() {
        MainActivity activity = ready(15);
        // Two forward jumps on 15 s of media reach the end: the first lands at 10 s, the second is
        // clamped to 14999.
        click(activity, R.id.forward);
        click(activity, R.id.forward);
        click(activity, R.id.play);
        LocalMedia.await("ENDED", () -> activity.player.getPlaybackState() == Player.STATE_ENDED);
        // A play tap in ENDED starts again from the beginning, so the position falls back under
        // one second.
        click(activity, R.id.play);
        LocalMedia.await("playing again", activity.player::isPlaying);
        assertTrue(activity.player.getCurrentPosition() < 1000);
        // Tears the first screen down before the second one is opened on the same server.
        controller.pause().stop().destroy();

        // Clears earlier toasts so the latest toast can only come from the failing load.
        ShadowToast.reset();
        MainActivity failed = open(media.url("/missing.wav"));
        LocalMedia.await("error", () -> failed.player.getPlayerError() != null);
        assertEquals("\u0644\u0642\u062f \u062d\u062f\u062b \u062e\u0637\u0623", ShadowToast.getTextOfLatestToast());
        // The request count before the tap lets the test see that play on an errored player asks
        // the server again.
        int requests = media.requests.size();
        click(failed, R.id.play);
        assertNotEquals(Player.STATE_IDLE, failed.player.getPlaybackState());
        LocalMedia.await("asked again", () -> media.requests.size() > requests);
    }

    @Test
    public void rewindAndForwardMoveTenSecondsWithinTheMedia() {
        // Trace from a start near 0: forward gives start + 10000; forward again would pass 15000
        // and is clamped to 14999; rewind gives 14999 - 10000 = 4999; rewind again would be
        // negative and is clamped to 0.
        MainActivity activity = ready(15);
        long start = activity.player.getCurrentPosition();
        click(activity, R.id.forward);
        assertEquals(start + 10000, activity.player.getCurrentPosition());
        // Clamped to the duration, which media3 turns into its last millisecond.
        click(activity, R.id.forward);
        assertEquals(14999, activity.player.getCurrentPosition());
        click(activity, R.id.rewind);
        assertEquals(4999, activity.player.getCurrentPosition());
        click(activity, R.id.rewind);
        assertEquals(0, activity.player.getCurrentPosition());
    }

    @Test
    public void positionAndDurationTextsFollowThePlayer() {
        // 3605 s is 1 h 0 min 5 s, shown as 1:00:05, while a 10 s position is shown as 00:10 with
        // no hour part; the 600 ms idle lets the position text refresh after the jump.
        MainActivity activity = ready(3605);
        click(activity, R.id.forward);
        idle(600);
        assertEquals("00:10", text(activity, R.id.position));
        assertEquals("1:00:05", text(activity, R.id.duration));
    }

    @Test
    public void spinnerShowsOnlyWhileBuffering() {
        // Opened without settling, so the first check sees BUFFERING; play and pause are
        // INVISIBLE, keeping their space, and not GONE.
        MainActivity activity = open(PlayerScreens.link(media, "/slow/", 15));
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
        assertEquals(View.VISIBLE, shown(activity, R.id.loading));
        assertEquals(View.INVISIBLE, shown(activity, R.id.play));
        assertEquals(View.INVISIBLE, shown(activity, R.id.pause));
        PlayerScreens.settled(activity);
        assertEquals(View.GONE, shown(activity, R.id.loading));
        assertEquals(View.VISIBLE, shown(activity, R.id.play));
    }

    @Test
    public void draggingTheBrightnessBarSetsTheWindowBrightness() {
        MainActivity activity = ready(15);
        SeekBar bar = activity.findViewById(R.id.brightness);
        bar.setProgress(80);
        // Setting the progress in code leaves screenBrightness negative, so only a touch on the
        // bar changes the window.
        assertTrue(activity.getWindow().getAttributes().screenBrightness < 0);
        float y = bar.getHeight() / 2f;
        // The touch lands 30% of the way along the track, measured inside the paddings, which
        // gives progress 30 and a brightness of 30 / 100 = 0.3.
        float x = bar.getPaddingLeft() + 0.3f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(30, bar.getProgress());
        assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void speedChoiceSetsThePlayerSpeed() {
        MainActivity activity = ready(15);
        // The speed choice sits in the settings panel, so the panel is opened first.
        click(activity, R.id.settings);
        click(activity, R.id.speed);
        ListView list = PlayerScreens.shownList();
        assertEquals(6, list.getCount());
        // The list offers six speeds; index 2 is checked before any choice is made, and choosing
        // index 4 gives 1.5x.
        assertEquals(2, list.getCheckedItemPosition());
        PlayerScreens.choose(4);
        assertEquals(1.5f, activity.player.getPlaybackParameters().speed, 0f);
        assertEquals("\u0627\u0644\u0633\u0631\u0639\u0629 1.5x", text(activity, R.id.subtitle));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(activity, R.id.speed);
        // Reopening the list shows the last choice checked, so the dialog reads the current speed
        // each time it opens.
        assertEquals(4, PlayerScreens.shownList().getCheckedItemPosition());
    }

    @Test
    public void fullscreenTurnsTheScreenAndStaysImmersive() {
        MainActivity activity = ready(15);
        View decor = activity.getWindow().getDecorView();
        click(activity, R.id.fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // 5894 is the system UI flag value the screen sets; the test only compares against that
        // number.
        assertEquals(5894, decor.getSystemUiVisibility());
        click(activity, R.id.fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The system bars come back (a swipe from the edge): immersive again.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(5894, decor.getSystemUiVisibility());
    }

    @Test
    public void settingsButtonOpensAndClosesThePanelAndATapOnThePanelClosesIt() {
        MainActivity activity = ready(15);
        click(activity, R.id.settings);
        assertEquals(View.VISIBLE, shown(activity, R.id.settings_panel));
        // A tap on the panel itself hides it, as does a second tap on the settings button.
        click(activity, R.id.settings_panel);
        assertEquals(View.GONE, shown(activity, R.id.settings_panel));
        click(activity, R.id.settings);
        click(activity, R.id.settings);
        assertEquals(View.GONE, shown(activity, R.id.settings_panel));
    }

    @Test
    public void overlayHidesAfterThreeSecondsAndATapBringsItBack() {
        MainActivity activity = open(PlayerScreens.link(media, "/", 15));
        // The tap target is the overlay's parent view; the screen is opened without settling.
        View screen = (View) activity.findViewById(R.id.overlay).getParent();
        assertEquals(View.VISIBLE, shown(activity, R.id.overlay));
        idle(3000);
        assertEquals(View.GONE, shown(activity, R.id.overlay));
        assertTrue(screen.performClick());
        assertEquals(View.VISIBLE, shown(activity, R.id.overlay));
        assertTrue(screen.performClick());
        assertEquals(View.GONE, shown(activity, R.id.overlay));
        // Trace: the overlay shows at t, and the settings click at t+2000 restarts the 3 s timer;
        // at t+4000 it is still visible, and at t+5000, 3000 ms after the click, it is gone.
        assertTrue(screen.performClick());
        idle(2000);
        click(activity, R.id.settings);
        idle(2000);
        assertEquals(View.VISIBLE, shown(activity, R.id.overlay));
        idle(1000);
        assertEquals(View.GONE, shown(activity, R.id.overlay));
    }

    @Test
    public void overlayKeepsStillWhileTheScreenIsPausedAndHidesOnReturn() {
        MainActivity activity = open(PlayerScreens.link(media, "/", 15));
        // While the screen is paused, 3 s of looper time leave the overlay up; resume hides it at
        // once, with no timer.
        controller.pause();
        idle(3000);
        assertEquals(View.VISIBLE, shown(activity, R.id.overlay));
        controller.resume();
        assertEquals(View.GONE, shown(activity, R.id.overlay));
    }

    @Test
    public void backButtonAndSystemBackLeaveThePlayer() {
        MainActivity activity = ready(15);
        click(activity, R.id.play);
        // The back button also stops playback (getPlayWhenReady false) before finishing; the
        // system back through the dispatcher only needs to finish.
        click(activity, R.id.back);
        assertFalse(activity.player.getPlayWhenReady());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        MainActivity second = ready(15);
        second.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(second.isFinishing());
    }
}
