// Stand-in for Firebase's ExecutorsRegistrar (Firebase is not served by the registry): its three
// shared scheduled executors, each made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.LazyInstance;

public final class ExecutorsRegistrar {
    public static final LazyInstance a = new LazyInstance(() -> Executors.newScheduledThreadPool(4));
    public static final LazyInstance b = new LazyInstance(() -> Executors.newSingleThreadScheduledExecutor());
    public static final LazyInstance c = new LazyInstance(() -> Executors.newScheduledThreadPool(2));

    private ExecutorsRegistrar() {
    }
}
