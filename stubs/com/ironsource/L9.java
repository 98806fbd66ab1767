// Stand-in for an obfuscated IronSource internal: its deferred init-success report.
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public class L9 {
    public static void d(ce first, InitListener listener, ce second) {
    }

    public static void c(com.unity3d.ironsourceads.InitRequest request, android.content.Context context, InitListener listener) {
    }

    public static void b(InitListener listener) {
        listener.onInitSuccess();
    }
}
