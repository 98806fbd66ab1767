/*
 * Drives the player screen on 30-second WAV links from PlayerScreens and checks two things. One is
 * the broadcasts the app sends through a caller's PendingIntent as simulated time passes and when
 * the screen is left. The other is the position it stores in the "ExoPlayerState" preferences
 * under the save extra, and how a later screen with that key starts. Time moves only when the main
 * looper is idled, so each count of broadcasts covers just the span idled before it.
 */
package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Progress sent to the caller's PendingIntent, and resume per save key. */
@RunWith(RobolectricTestRunner.class)
public class ProgressAndResumeTest extends PlayerScreenCase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs main-looper tasks that fall due within ms of simulated time; the progress reports in
     * the first test appear only through this idling.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Broadcasts recorded by the shadow application; a PendingIntent made with getBroadcast lands
     * here, so each progress report adds one entry.
     */
    private List<Intent> sent() {
        return shadowOf(app).getBroadcastIntents();
    }

    /**
     * Each extra is read with a default that cannot pass (-1 for the longs, the opposite flag for
     * the booleans), so a missing extra fails instead of matching by default; 30000 ms is the 30 s
     * link used throughout.
     */
    private static void assertProgress(Intent sent, long position, boolean completed, boolean finalFlush) {
        assertEquals("progress", sent.getAction());
        assertEquals(position, sent.getLongExtra("external_player.position_ms", -1));
        assertEquals(30000, sent.getLongExtra("external_player.duration_ms", -1));
        assertEquals(completed, sent.getBooleanExtra("external_player.completed", !completed));
        assertEquals(finalFlush, sent.getBooleanExtra("external_player.final_flush", !finalFlush));
    }

    @Test
    public void progressGoesToTheCallerEveryFifteenSecondsAndOnLeaving() {
        // FLAG_MUTABLE lets the app fill in the progress extras when it sends this intent.
        PendingIntent progress = PendingIntent.getBroadcast(app, 0, new Intent("progress"), PendingIntent.FLAG_MUTABLE);
        MainActivity activity = PlayerScreens.settled(open(PlayerScreens.intent(PlayerScreens.link(media, "/", 30))
                .putExtra("external_player.progress_pending_intent", progress)));
        // The player stays paused after settled, so the position read right after forward is what
        // the next report must carry.
        activity.findViewById(R.id.forward).performClick();
        long at = activity.player.getCurrentPosition();
        // Drops broadcasts from start-up so the counts below cover only the idled spans.
        shadowOf(app).clearBroadcastIntents();
        idle(15000);
        assertEquals(1, sent().size());
        assertProgress(sent().get(0), at, false, false);
        activity.findViewById(R.id.forward).performClick();
        long later = activity.player.getCurrentPosition();
        idle(15000);
        assertEquals(2, sent().size());
        // The report after the second forward is the one expected to say completed.
        assertProgress(sent().get(1), later, true, false);
        activity.findViewById(R.id.back).performClick();
        // Back finishes the screen and adds a third report with final_flush set, with no idling
        // needed.
        assertTrue(activity.isFinishing());
        assertEquals(3, sent().size());
        assertProgress(sent().get(2), later, true, true);
    }

    @Test
    public void stopAndStartAgainResumeAtTheSavedPosition() {
        String link = PlayerScreens.link(media, "/", 30);
        MainActivity first = PlayerScreens.settled(open(PlayerScreens.intent(link).putExtra("save", "series/5")));
        first.findViewById(R.id.forward).performClick();
        long saved = first.player.getCurrentPosition();
        // The position must be written by pause and stop alone; destroy comes after the check.
        controller.pause().stop();
        assertEquals(saved, app.getSharedPreferences("ExoPlayerState", 0).getLong("series/5", -1));
        controller.destroy();

        // Same link and save key, so the new screen starts from the stored position before settled
        // pauses it.
        MainActivity again = open(PlayerScreens.intent(link).putExtra("save", "series/5"));
        // Playback may already have gone on for the few milliseconds the start took.
        long resumed = again.player.getCurrentPosition();
        assertTrue(resumed + " from " + saved, resumed >= saved && resumed < saved + 1000);
        PlayerScreens.settled(again).findViewById(R.id.forward).performClick();
        long later = again.player.getCurrentPosition();
        // A stop, restart and resume of the same activity must leave the position as it was.
        controller.pause().stop().restart().resume();
        assertEquals(later, again.player.getCurrentPosition());
        controller.pause().stop().destroy();

        // Nothing is stored under another key, so that screen starts within the first second.
        assertTrue(open(PlayerScreens.intent(link).putExtra("save", "series/6")).player.getCurrentPosition() < 1000);
    }
}
