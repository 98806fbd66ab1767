/*
 * Builds the launcher activity through to resumed, types text into its field and presses Go, then
 * checks either the activity it started or the toast it showed.
 */
package com.player.zid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen: a typed link and Go open the player, anything else shows a toast. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private static First_Activity typeAndGo(String text) {
        // setup() runs create, start and resume, so the views exist and take clicks.
        First_Activity activity = Robolectric.buildActivity(First_Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txt)).setText(text);
        ((Button) activity.findViewById(R.id.go)).performClick();
        return activity;
    }

    @Test
    public void validLinkOpensThePlayerWithTheLinkUnderThreeKeys() {
        String link = "https://example.com/v.m3u8";
        Intent started = shadowOf(typeAndGo(link)).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("uri"));
        assertEquals(link, started.getStringExtra("name"));
        // The one typed link travels under all three keys, uri, name and save, as the same string.
        assertEquals(link, started.getStringExtra("save"));
    }

    @Test
    public void invalidOrEmptyTextShowsTheToastAndStartsNothing() {
        for (String text : new String[] {"abc", ""}) {
            // Reset on each pass so the toast left by "abc" cannot satisfy the check for the empty
            // text.
            ShadowToast.reset();
            First_Activity activity = typeAndGo(text);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("الرابط غير صالح", ShadowToast.getTextOfLatestToast());
        }
    }
}
