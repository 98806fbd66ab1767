/*
 * Attaches a PreferenceChangeListener to the "iab" SharedPreferences file and checks that
 * committed IAB keys show up in the values map of the SharedRegulator held by
 * SharedRegulatorHolder. After each group of commits the test idles the main looper, so any
 * callback that was posted rather than run at once has run before the assertions. The second group
 * spreads two keys over separate commits. This shows that each change is picked up, not only the
 * last one.
 */
package com.appodeal.ads.regulator.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared regulator follows the IAB preferences through its change listener. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceChangeListenerTest {
    @Test
    public void eachIabChangeRefreshesItsRegulatorValue() {
        // Uses the instance behind the holder's repository, not a new SharedRegulator, so the map
        // checked is the one the holder hands out.
        SharedRegulator regulator = (SharedRegulator) SharedRegulatorHolder.repository.getValue();
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("iab", Context.MODE_PRIVATE);
        PreferenceChangeListener listener = new PreferenceChangeListener(regulator);
        preferences.registerOnSharedPreferenceChangeListener(listener);

        preferences.edit().putString("IABTCF_TCString", "CPtest").putInt("IABTCF_CmpSdkID", 7).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CPtest", regulator.values.get("IABTCF_TCString"));
        // The int commit arrives as a boxed 7, which matches the Integer that assertEquals boxes
        // from the literal.
        assertEquals(7, regulator.values.get("IABTCF_CmpSdkID"));

        // Two separate commits before one idle: the second TCString replaces "CPtest" with
        // "CPnext", and the USPrivacy key from the earlier commit is still recorded.
        preferences.edit().putString("IABUSPrivacy_String", "1YNN").commit();
        preferences.edit().putString("IABTCF_TCString", "CPnext").commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CPnext", regulator.values.get("IABTCF_TCString"));
        assertEquals("1YNN", regulator.values.get("IABUSPrivacy_String"));
    }
}
