/*
 * Checks that a TypedPreference writes a value and that a new TypedPreference over the same loader
 * reads it back in the type of its kind. Kind 2 comes back as an int, kind 9 as a JSONObject, and
 * the one-argument constructor round-trips a string. Robolectric supplies real SharedPreferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.FutureTask;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A typed preference written, then read back by a fresh one over the same preferences. */
@RunWith(RobolectricTestRunner.class)
public class TypedPreferenceTest {

    @Test
    public void writtenValueIsReadBackAsItsKindsType() throws Exception {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("typed", Context.MODE_PRIVATE);
        // Running the task here completes it before any TypedPreference is built, so its result is
        // the preferences already in hand.
        FutureTask<SharedPreferences> loader = new FutureTask<>(() -> preferences);
        loader.run();

        // Nothing is stored under "timeout" yet, so the 15000 comes from TypedPreference itself.
        assertEquals(15000, new TypedPreference(loader, "timeout", 2).get());
        new TypedPreference(loader, "timeout", 2).update(30000);
        assertEquals(30000, new TypedPreference(loader, "timeout", 2).get());

        new TypedPreference(loader, "extras", 9).update(new JSONObject().put("a", 1));
        assertEquals(1, ((JSONObject) new TypedPreference(loader, "extras", 9).get()).getInt("a"));
        assertEquals("user-1", storedThenRead(loader, "user-1"));
    }

    /**
     * The one-argument constructor sets its key and kind inside TypedPreference, and a string
     * written through one instance comes back equal from another.
     */
    private static Object storedThenRead(FutureTask<SharedPreferences> loader, String id) {
        new TypedPreference(loader).update(id);
        return new TypedPreference(loader).get();
    }
}
