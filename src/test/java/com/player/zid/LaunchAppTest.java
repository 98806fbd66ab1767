/*
 * Resolves the launcher activity that the manifest declares, runs it to resumed under Robolectric
 * and prints its view tree to standard output. The launch intent from the package manager yields
 * the class name, which is loaded reflectively and built with that same intent. dump walks the
 * decor view depth first, writing one line per view, indented by two spaces per level.
 */
package com.player.zid;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * "Starts the app": resolves the manifest's launcher activity, runs it to RESUMED and prints
 * its view tree. Run alone with: mvn -q test -Dtest=LaunchAppTest -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAppTest {
    @Test
    public void launchAndPrintViewTree() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which the next line turns into a
        // clear failure.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // try-with-resources hands the controller back to close once printing ends.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup()) {
            StringBuilder out = new StringBuilder("launched " + cls.getName() + "\n");
            dump(c.get().getWindow().getDecorView(), 0, out);
            System.out.print(out);
        }
    }

    private static void dump(View v, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids without a resource entry throw NotFoundException, so they are printed in hex
                // instead.
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        // Both INVISIBLE and GONE are marked "(hidden)".
        if (v.getVisibility() != View.VISIBLE) out.append(" (hidden)");
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children go one level deeper; views that are not groups end the recursion.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
        }
    }
}
