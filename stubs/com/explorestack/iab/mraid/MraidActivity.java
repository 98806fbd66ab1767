// Stand-in for the IAB SDK's full-screen MRAID activity: c "shows" a loaded controller's ad as a
// callback sequence on the main looper (shown, then the user closes it); without a loaded view the
// show fails with code 4.
package com.explorestack.iab.mraid;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import unnamed.IabError;
import unnamed.MraidController;
import unnamed.MraidShowConfig;

public class MraidActivity extends Activity {
    public static void c(Activity activity, MraidController controller, MraidShowConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (controller == null || controller.view == null) {
                return;
            }
            if (controller.view.adUnitId == null || controller.view.adUnitId.isEmpty()) {
                controller.listener.onAdShowFailed(new IabError(4, "Nothing loaded"));
                return;
            }
            controller.listener.onShown();
            controller.listener.onClose();
        });
    }
}
