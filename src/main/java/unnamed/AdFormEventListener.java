/*
 * Routes ad-form lifecycle callbacks to the base RequestHolder first and then to the controller h,
 * with mode choosing the follow-up. When a form loads, the controller sets it up. A failed setup
 * is reported through this listener's own onAdFormFailToLoad, and t() runs once h.d reports an
 * empty collection. In mode 0, failures and expiries pass the error to a(error) and the form to
 * e().a. In any other mode they call a(form, k()) instead.
 */
package unnamed;

import io.bidmachine.rendering.internal.adform.a;
import io.bidmachine.rendering.internal.b;
import io.bidmachine.rendering.internal.controller.h;
import io.bidmachine.rendering.model.Error;

public final class AdFormEventListener extends RequestHolder {
    public final int mode;
    public final h controller;

    /**
     * The same controller is passed to the base class together with the constant 12, and is also
     * kept here for the mode-specific calls.
     */
    public AdFormEventListener(h controller, int mode) {
        super(controller, 12);
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public void onAdFormShown(a adForm) {
        // Mode 0 also hands the shown form to e().a. Other modes only run the base handler, and
        // they skip the null check.
        switch(mode) {
            default:
                super.onAdFormShown(adForm);
                return;
            case 0:
                Intrinsics.checkNotNullParameter(adForm, "adForm");
                super.onAdFormShown(adForm);
                controller.e().a(adForm);
                return;
        }
    }

    @Override
     public final void onAdFormLoaded(a adForm) {
        switch(mode) {
            case 0x0:
                Intrinsics.checkNotNullParameter(adForm, "adForm");
                super.onAdFormLoaded(adForm);
                h current = controller;
                // Mode 0 sets up the form with flag false. A failed setup goes to
                // onAdFormFailToLoad, which in this mode reports the error through a(error) and
                // passes the form to e().a.
                if(!h.a(current, adForm, false, 2, null)) {
                    onAdFormFailToLoad(adForm, new io.bidmachine.rendering.model.Error("Failed to setup ad element (" + adForm + ")"));
                }
                else if(h.d(current).isEmpty()) {
                    // Reached only after a successful setup.
                    current.t();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(adForm, "adForm");
                super.onAdFormLoaded(adForm);
                current = controller;
                // This path sets up with flag true. The emptiness check below runs whether or not
                // setup succeeded.
                if(!current.a(adForm, true)) {
                    onAdFormFailToLoad(adForm, new io.bidmachine.rendering.model.Error("Failed to setup ad element (" + adForm + ")"));
                }
                if(h.d(current).isEmpty()) {
                    current.t();
                }
                return;
        }
    }

    @Override
     public final void onAdFormFailToLoad(a adForm, Error error) {
        switch(mode) {
            case 0x0:
                Intrinsics.checkNotNullParameter(adForm, "adForm");
                Intrinsics.checkNotNullParameter(error, "error");
                super.onAdFormFailToLoad(adForm, error);
                h current = controller;
                current.a(error);
                current.e().a(adForm);
                return;
            default:
                Intrinsics.checkNotNullParameter(adForm, "adForm");
                Intrinsics.checkNotNullParameter(error, "error");
                super.onAdFormFailToLoad(adForm, error);
                h active = controller;
                // adForm must also be a b, or this cast throws ClassCastException.
                active.a(((b)adForm), active.k());
                return;
        }
    }

    @Override
     public final void onAdFormExpired(a adForm, Error error) {
        switch(mode) {
            case 0x0:
                Intrinsics.checkNotNullParameter(adForm, "adForm");
                Intrinsics.checkNotNullParameter(error, "error");
                super.onAdFormExpired(adForm, error);
                h current = controller;
                current.a(error);
                current.e().a(adForm);
                return;
            default:
                Intrinsics.checkNotNullParameter(adForm, "adForm");
                Intrinsics.checkNotNullParameter(error, "error");
                super.onAdFormExpired(adForm, error);
                h active = controller;
                active.a(((b)adForm), active.k());
                return;
        }
    }
}
