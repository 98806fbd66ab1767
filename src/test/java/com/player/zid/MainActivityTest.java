/*
 * Starts MainActivity with the three extras First_Activity sets, all carrying one link to the
 * local HLS playlist. It then checks that onCreate built the player, attached it to playerView and
 * put the link into a text view.
 */
package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The player screen, started the way First_Activity starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void createdWithALinkRunsOnCreateToTheEnd() throws Exception {
        // The server is opened outermost so that it outlives the activity and closes after it.
        try (LocalMedia media = new LocalMedia()) {
        String link = media.url("/hls/v.m3u8");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("uri", link).putExtra("name", link).putExtra("save", link);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
            MainActivity activity = c.get();
            assertNotNull(activity.player);
            assertEquals(activity.player, activity.playerView.getPlayer());
            // The text view is looked up by a raw id number, and its text must equal the link.
            assertEquals(link, ((TextView) activity.findViewById(2131361890)).getText().toString());
        }
        }
    }
}
