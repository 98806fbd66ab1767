// Stand-in for BidMachine rendering's screenshot callback (obfuscated name b): a taken screenshot,
// or a() when none could be taken.
package io.bidmachine.rendering.internal.screenshot;

import android.graphics.Bitmap;

public interface b {

    void a(Bitmap bitmap);

    void a();
}
