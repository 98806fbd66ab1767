// Stand-in for InMobi's native ad: it holds whether its video is muted.
package com.inmobi.ads;

public class InMobiNative {
    public boolean muted;
}
