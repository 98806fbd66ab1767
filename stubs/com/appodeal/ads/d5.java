// Stand-in for an Appodeal SDK internal class (obfuscated name d5, kept): a view ad renderer with its
// current ad view (h_2), pending task (n), animator (m_2) and shared handler (r); y removes a view.
package com.appodeal.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class d5 {
    public static final Handler r = new Handler(Looper.getMainLooper());
    public Reference h_2 = new WeakReference<>(null);
    public h4 n;
    public Reference m_2;

    public static void y(View view, boolean removeFromParent, boolean clear) {
        if (removeFromParent && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
