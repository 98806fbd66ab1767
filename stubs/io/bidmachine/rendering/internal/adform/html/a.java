// Stand-in for BidMachine rendering's HTML ad form (obfuscated name a, kept): the markup it got (the
// static a) or the error it failed with (a(Error)).
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.rendering.model.Error;

public class a implements io.bidmachine.rendering.internal.adform.a {
    public String markup;
    public Error error;

    public static void a(a form, String markup) {
        form.markup = markup;
    }

    public void a(Error error) {
        this.error = error;
    }

    public static void C(a form, io.bidmachine.iab.mraid.MraidPlacementType placementType, String first, String second) {
    }
}
