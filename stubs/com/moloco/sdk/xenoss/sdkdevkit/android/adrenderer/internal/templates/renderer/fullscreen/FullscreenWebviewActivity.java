// Stand-in for the Moloco SDK's full-screen web-view activity: only the static references that
// the helpers clear (the ad, the activity, its view, and the close listener).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class FullscreenWebviewActivity extends Activity {
    public static WeakReference<Object> e0 = new WeakReference<>(null);
    public static WeakReference<Activity> f0 = new WeakReference<>(null);
    public static WeakReference<Object> g0 = new WeakReference<>(null);
    public static CloseListener h0;

    public interface CloseListener {
        void j(Object reason, boolean skipped);
    }
}
