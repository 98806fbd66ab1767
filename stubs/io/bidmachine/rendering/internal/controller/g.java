// Stand-in for BidMachine rendering's ad phase listener (obfuscated name g): what one ad phase
// reports to its host while shown.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

public interface g {

    void a();

    void a(BrokenCreativeEvent brokenCreativeEvent);

    void a(PrivacySheetParams privacySheetParams);

    void a(SystemComponent systemComponent);

    void b();

    void c();

    void d();

    void e();

    void f();
}
