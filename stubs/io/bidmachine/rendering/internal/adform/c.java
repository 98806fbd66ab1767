// Stand-in for BidMachine rendering's ad form listener (io.bidmachine.rendering.internal.adform.c):
// b(form) loaded, a(form) shown, c(form, error) failed to load, a(form, error) failed to show,
// b(form, error) expired.
package io.bidmachine.rendering.internal.adform;

import io.bidmachine.rendering.model.Error;

public interface c {
    void b(a adForm);

    void a(a adForm);

    void c(a adForm, Error error);

    void a(a adForm, Error error);

    void b(a adForm, Error error);
}
