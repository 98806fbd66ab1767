// Stand-in for an SDK internal class (Pangle, obfuscated name eu, kept): a click target of unnamed.ClickDispatcher, with no SDK behind it.
package com.bytedance.sdk.openadsdk.common;

import android.view.View;

public class eu {
    public static void a(eu target, View view) {
    }
}
