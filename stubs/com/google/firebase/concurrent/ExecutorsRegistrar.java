// Stand-in for Firebase's ExecutorsRegistrar (Firebase is not served by the registry): its three
// shared scheduled executors, each made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.np2;

public final class ExecutorsRegistrar {
    public static final np2 a = new np2(() -> Executors.newScheduledThreadPool(4));
    public static final np2 b = new np2(() -> Executors.newSingleThreadScheduledExecutor());
    public static final np2 c = new np2(() -> Executors.newScheduledThreadPool(2));

    private ExecutorsRegistrar() {
    }
}
