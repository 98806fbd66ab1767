// Stand-in for the Moloco SDK's full-screen web-view activity: the static references that the
// helpers clear (the ad, the activity, its view, and the close listener) and the show's listener
// (i0, the stand-in's). Once up it tells the listener it is shown, a click on its content tells it of
// the click, and once it finishes the close listener hears it, on the main looper's next pass (as
// an activity ends after its finish call).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

public class FullscreenWebviewActivity extends Activity {
    public static WeakReference<Object> e0 = new WeakReference<>(null);
    public static WeakReference<Activity> f0 = new WeakReference<>(null);
    public static WeakReference<Object> g0 = new WeakReference<>(null);
    public static CloseListener h0;
    public static ShowListener i0;
    private ShowListener listener;

    public interface CloseListener {
        void j(Object reason, boolean skipped);
    }

    public interface ShowListener {
        void onShown();

        void onClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = i0;
        i0 = null;
        View content = new View(this);
        content.setOnClickListener(view -> listener.onClicked());
        setContentView(content);
        f0 = new WeakReference<>(this);
        g0 = new WeakReference<>(content);
        listener.onShown();
    }

    @Override
    public void finish() {
        super.finish();
        CloseListener close = h0;
        h0 = null;
        if (close != null) {
            new Handler(Looper.getMainLooper()).post(() -> close.j(null, false));
        }
    }
}
