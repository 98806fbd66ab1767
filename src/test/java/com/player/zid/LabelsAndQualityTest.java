/*
 * Opens the player screen with intent extras for title, episode and quality variants, then checks
 * the labels and the quality dialog. episodeShown reads both texts and the episode label's
 * visibility; withVariants adds six variants, some of them invalid on purpose. The tests count
 * what the chooser keeps, what it marks as checked, and what a switch does to the media item,
 * position and Referer header.
 */
package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.media3.common.Player;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The title and episode labels and the quality chooser over the caller's variants. */
@RunWith(RobolectricTestRunner.class)
public class LabelsAndQualityTest extends PlayerScreenCase {
    /**
     * Prefix of the quality label's text, followed by the chosen variant's label.
     */
    private static final String QUALITY = "\u0627\u0644\u062c\u0648\u062f\u0629: ";

    private int episodeShown(String name, String episode) {
        MainActivity activity = open(PlayerScreens.intent(PlayerScreens.link(media, "/", 15))
                .putExtra("name", name).putExtra("eps", episode));
        assertEquals(name, ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        assertEquals(episode, ((TextView) activity.findViewById(R.id.episode)).getText().toString());
        // Both texts must show verbatim whatever the visibility, so only the visibility carries
        // the result.
        return activity.findViewById(R.id.episode).getVisibility();
    }

    @Test
    public void episodeLabelHidesOnlyWhenTheTitleHoldsItsNumber() {
        // A leading zero still matches the title's 5; a different number or an episode with no
        // digits keeps the label shown.
        assertEquals(View.GONE, episodeShown("Series 5", "05"));
        assertEquals(View.GONE, episodeShown("\u0627\u0644\u062d\u0644\u0642\u0629 \u0660\u0665", "5"));
        assertEquals(View.VISIBLE, episodeShown("Series 5", "6"));
        assertEquals(View.VISIBLE, episodeShown("Series 5", "\u0627\u0644\u062e\u0627\u0635\u0629"));
    }

    /**
     * The caller's variants: 720p, then an http link, a blank label, height 100 and a second
     * 720, then 1080p (with an http referer, which is dropped).
     */
    private Intent withVariants(String link) {
        // The only valid https variant besides 1080p; the switch test expects its Referer to
        // arrive at the server.
        String good = PlayerScreens.link(media, "/720/", 15);
        return PlayerScreens.intent(link)
                .putStringArrayListExtra("quality_uris", new ArrayList<>(Arrays.asList(good,
                        PlayerScreens.link(media, "/480/", 15).replace("https:", "http:"),
                        PlayerScreens.link(media, "/360/", 15), PlayerScreens.link(media, "/100/", 15),
                        PlayerScreens.link(media, "/721/", 15), PlayerScreens.link(media, "/1080/", 15))))
                .putStringArrayListExtra("quality_labels", new ArrayList<>(Arrays.asList(
                        "720p", "480p", "  ", "100p", "720p bis", "1080p")))
                .putStringArrayListExtra("quality_referers", new ArrayList<>(Arrays.asList(
                        "https://site.example/720", "", "", "", "", "http://site.example/1080")))
                .putExtra("quality_heights", new int[] {720, 480, 360, 100, 720, 1080});
    }

    @Test
    public void badVariantsAreLeftOutOfTheChooser() {
        MainActivity activity = open(withVariants(PlayerScreens.link(media, "/", 15))
                .putExtra("selected_quality_height", 1080));
        // selected_quality_height 1080 picks the kept 1080p variant as current, both in the label
        // and as the checked row.
        assertEquals(QUALITY + "1080p", ((TextView) activity.findViewById(R.id.quality_label)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quality).getVisibility());
        assertTrue(activity.findViewById(R.id.quality).performClick());
        ListView list = PlayerScreens.shownList();
        // Of six variants only 720p and 1080p survive, after one leading entry: the http link, the
        // blank label, height 100 and the second 720 are dropped, giving 1 + 2 = 3 rows.
        assertEquals(3, list.getCount());
        assertEquals("720p", list.getItemAtPosition(1).toString());
        assertEquals("1080p", list.getItemAtPosition(2).toString());
        assertEquals(2, list.getCheckedItemPosition());
    }

    @Test
    public void switchingQualityKeepsThePositionAndUsesTheVariantsReferer() {
        MainActivity activity = PlayerScreens.settled(open(withVariants(PlayerScreens.link(media, "/", 15))));
        assertTrue(activity.findViewById(R.id.forward).performClick());
        long position = activity.player.getCurrentPosition();
        assertTrue(activity.findViewById(R.id.quality).performClick());
        // With no selected height the leading entry is checked.
        assertEquals(0, PlayerScreens.shownList().getCheckedItemPosition());
        PlayerScreens.choose(1);
        assertEquals(QUALITY + "720p", ((TextView) activity.findViewById(R.id.quality_label)).getText().toString());
        assertEquals(PlayerScreens.link(media, "/720/", 15),
                activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        LocalMedia.await("READY", () -> activity.player.getPlaybackState() == Player.STATE_READY);
        // The position reached by the forward jump survives the switch, and the player stays
        // paused.
        assertEquals(position, activity.player.getCurrentPosition());
        assertFalse(activity.player.getPlayWhenReady());
        // The first request for the 720 file carries the variant's own referer.
        assertEquals("https://site.example/720", media.request("/720/a15.wav").getHeader("Referer"));
    }
}
