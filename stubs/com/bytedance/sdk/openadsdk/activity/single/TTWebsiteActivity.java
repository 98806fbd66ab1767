// Stand-in for an SDK internal class (Pangle's website activity): a click target of unnamed.ClickDispatcher, with no SDK behind it.
package com.bytedance.sdk.openadsdk.activity.single;

import android.view.View;

public class TTWebsiteActivity {
    public static void b(TTWebsiteActivity target, View view) {
    }
}
