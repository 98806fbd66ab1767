// Stand-in for BidMachine rendering's ad controller listener (obfuscated name c): what an ad
// controller and its phases report to the view that hosts them.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.view.f;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

public interface c {
    void a();

    void a(a controller);

    void a(a controller, Error error);

    void a(e phaseController);

    void a(e phaseController, Error error);

    void a(f placeholderView);

    void a(SystemComponent component);

    void a(PrivacySheetParams privacySheetParams);

    void a(BrokenCreativeEvent brokenCreativeEvent);

    void b();

    void b(a controller);

    void b(f placeholderView);

    void c();

    void c(a controller);

    void c(f placeholderView);

    void e();

    void f();

    void g();

    void h();
}
