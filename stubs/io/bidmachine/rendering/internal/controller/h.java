// Stand-in for BidMachine rendering's ad controller (io.bidmachine.rendering.internal.controller.h):
// its log tag (g), the ad forms it is still waiting for (d) and the broken-creative reports it got (a);
// the forms it set up (a(form, visible)), released (e().a) and placed in its container (k()), its
// last error and whether every form has loaded (t); the scope (b), context (a) and media
// repository (e) its phases are made with.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.BrokenCreativeEvent;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class h {
    public final String tag;
    public final Collection<Object> pendingAdForms = new CopyOnWriteArrayList<>();

    public final Collection<BrokenCreativeEvent> brokenCreativeEvents = new CopyOnWriteArrayList<>();

    public final Collection<Object> setUpAdForms = new CopyOnWriteArrayList<>();
    public final Collection<Object> releasedAdForms = new CopyOnWriteArrayList<>();
    public android.view.ViewGroup container;
    public io.bidmachine.rendering.model.Error lastError;
    public boolean allLoaded;
    public kotlinx.coroutines.CoroutineScope scope;
    public android.content.Context context;
    public io.bidmachine.rendering.Repository repository = new io.bidmachine.rendering.Repository();

    public h(String tag) {
        this.tag = tag;
    }

    public static kotlinx.coroutines.CoroutineScope b(h controller) {
        return controller.scope;
    }

    public static android.content.Context a(h controller) {
        return controller.context;
    }

    public static io.bidmachine.rendering.Repository e(h controller) {
        return controller.repository;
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

    /** Sets the form up; it fails for no form. */
    public boolean a(io.bidmachine.rendering.internal.adform.a adForm, boolean visible) {
        if (adForm == null) {
            return false;
        }
        setUpAdForms.add(adForm);
        return true;
    }

    /** Kotlin's default-argument form of a(form, visible): bit 2 of the mask leaves visible false. */
    public static boolean a(h controller, io.bidmachine.rendering.internal.adform.a adForm, boolean visible, int mask, Object unused) {
        return controller.a(adForm, (mask & 2) != 0 ? false : visible);
    }

    public Releaser e() {
        return new Releaser();
    }

    /** Releases a form: it leaves the pending and set-up forms. */
    public final class Releaser {
        public void a(io.bidmachine.rendering.internal.adform.a adForm) {
            pendingAdForms.remove(adForm);
            setUpAdForms.remove(adForm);
            releasedAdForms.add(adForm);
        }
    }

    public void t() {
        allLoaded = true;
    }

    public void a(io.bidmachine.rendering.model.Error error) {
        lastError = error;
    }

    public Object k() {
        return container;
    }

    /** Places the element's view in the container. */
    public void a(io.bidmachine.rendering.internal.b element, Object container) {
        if (container instanceof android.view.ViewGroup && element.view != null && element.view.getParent() == null) {
            ((android.view.ViewGroup) container).addView(element.view);
        }
    }
}
