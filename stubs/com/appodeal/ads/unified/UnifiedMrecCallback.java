// Stand-in for the Appodeal SDK core's unified adapter API: the events of an MREC.
package com.appodeal.ads.unified;

public abstract class UnifiedMrecCallback extends UnifiedViewAdCallback {
}
