// Stand-in for BidMachine rendering's ad controller (io.bidmachine.rendering.internal.controller.h):
// its log tag (g) and the ad forms it is still waiting for (d).
package io.bidmachine.rendering.internal.controller;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class h {
    public final String tag;
    public final Collection<Object> pendingAdForms = new CopyOnWriteArrayList<>();

    public h(String tag) {
        this.tag = tag;
    }

    public static String g(h controller) {
        return controller.tag;
    }

    public static Collection<Object> d(h controller) {
        return controller.pendingAdForms;
    }
}
