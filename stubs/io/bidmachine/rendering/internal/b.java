// Stand-in for a BidMachine rendering internal class (obfuscated name b, kept): an ad element with
// its view and its animation data (h).
package io.bidmachine.rendering.internal;

import android.view.View;

public class b implements io.bidmachine.rendering.internal.adform.a {
    public View view;
    public Object animationData;

    public Object h() {
        return animationData;
    }
}
