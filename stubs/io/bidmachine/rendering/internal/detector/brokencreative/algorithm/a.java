// Stand-in for BidMachine's broken-creative detection algorithm (obfuscated name a): its
// parameters (a) and its verdict on a bitmap (b), null when it cannot tell.
package io.bidmachine.rendering.internal.detector.brokencreative.algorithm;

import android.graphics.Bitmap;

public interface a {

    io.bidmachine.rendering.model.BrokenCreativeAlgorithmParams a();

    Boolean b(Bitmap bitmap);
}
