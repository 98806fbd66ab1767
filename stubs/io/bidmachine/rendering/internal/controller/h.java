// Stand-in for BidMachine rendering's ad controller (io.bidmachine.rendering.internal.controller.h):
// its log tag (g), the ad forms it is still waiting for (d) and the broken-creative reports it got (a).
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.BrokenCreativeEvent;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class h {
    public final String tag;
    public final Collection<Object> pendingAdForms = new CopyOnWriteArrayList<>();

    public final Collection<BrokenCreativeEvent> brokenCreativeEvents = new CopyOnWriteArrayList<>();

    public h(String tag) {
        this.tag = tag;
    }

    public static String g(h controller) {
        return controller.tag;
    }

    public static Collection<Object> d(h controller) {
        return controller.pendingAdForms;
    }

    public static void a(h controller, BrokenCreativeEvent event) {
        controller.brokenCreativeEvents.add(event);
    }
}
