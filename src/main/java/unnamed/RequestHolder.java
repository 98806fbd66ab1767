/*
 * Ad-form callbacks come in through the five overrides of c, and each either forwards to a named
 * onAdForm method or, for a failed show, builds its message itself. Every callback casts target to
 * h, so target must hold one before any callback arrives. The request-side getters return fixed
 * defaults here: the key itself, or null.
 */
package unnamed;

import io.bidmachine.rendering.internal.controller.h;

import java.util.HashMap;

/**
 * The base of the request and ad-form listener roles (MaterialRequest, AdFormEventListener): a
 * kind and its target. A request gives its endpoint, params and body; a listener of kind 12 holds
 * the ad controller and logs each ad-form callback, a loaded or failed form leaving the
 * controller's pending forms.
 */
public abstract class RequestHolder implements io.bidmachine.rendering.internal.adform.c {
    public final int kind;
    public Object target;

    /**
     * The flag is not kept and target stays null, so it must be assigned before any ad-form
     * callback, since each one casts and dereferences it.
     */
    public RequestHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public RequestHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the key unchanged, so getParam("id") gives "id".
     */
    public String getParam(String key) {
        return key;
    }

    public HashMap getParams() {
        return null;
    }

    public String getEndpoint() {
        return null;
    }

    public byte[] getBody() {
        return null;
    }

    /**
     * Each message names the form and the callback, and is handed with h.g(target) to k.b for
     * shown and loaded forms or to k.a for failures.
     */
    public void onAdFormShown(io.bidmachine.rendering.internal.adform.a adForm) {
        io.bidmachine.rendering.internal.k.b(h.g((h) target), "AdsElement (" + adForm + ") - onAdFormShown");
    }

    public void onAdFormLoaded(io.bidmachine.rendering.internal.adform.a adForm) {
        h controller = (h) target;
        io.bidmachine.rendering.internal.k.b(h.g(controller), "AdsElement (" + adForm + ") - onAdFormLoaded");
        // The log comes first, then the loaded form is dropped from the collection h.d gives for
        // the controller.
        h.d(controller).remove(adForm);
    }

    public void onAdFormFailToLoad(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.rendering.model.Error error) {
        h controller = (h) target;
        io.bidmachine.rendering.internal.k.a(h.g(controller), "AdsElement (" + adForm + ") - onAdFormFailToLoad - " + error);
        // A failed load drops the form in the same way, so loaded and failed forms leave that
        // collection while shown and expired ones stay.
        h.d(controller).remove(adForm);
    }

    public void onAdFormExpired(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.rendering.model.Error error) {
        io.bidmachine.rendering.internal.k.a(h.g((h) target), "AdsElement (" + adForm + ") - onAdFormExpired - " + error);
    }

    @Override
    public void b(io.bidmachine.rendering.internal.adform.a adForm) {
        onAdFormLoaded(adForm);
    }

    @Override
    public void a(io.bidmachine.rendering.internal.adform.a adForm) {
        onAdFormShown(adForm);
    }

    @Override
    public void c(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.rendering.model.Error error) {
        onAdFormFailToLoad(adForm, error);
    }

    /**
     * The two a overloads differ only by the error argument; this one, for a failed show, logs
     * directly and removes nothing.
     */
    @Override
    public void a(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.rendering.model.Error error) {
        io.bidmachine.rendering.internal.k.a(h.g((h) target), "AdsElement (" + adForm + ") - onAdFormFailToShow - " + error);
    }

    @Override
    public void b(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.rendering.model.Error error) {
        onAdFormExpired(adForm, error);
    }
}
