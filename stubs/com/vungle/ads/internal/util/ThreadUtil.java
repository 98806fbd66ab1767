// Stand-in for Vungle's thread helper: a runs the function on the main thread (at once when
// already there), b runs it on a background thread.
package com.vungle.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public class ThreadUtil {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public static void a(Function0 function) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(function::invoke);
        }
    }

    public static void b(Function0 function) {
        BACKGROUND.execute(function::invoke);
    }
}
