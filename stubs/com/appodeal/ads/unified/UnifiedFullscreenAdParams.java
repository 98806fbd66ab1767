// Stand-in for the Appodeal SDK core's unified adapter API: the parameters of a full-screen request.
package com.appodeal.ads.unified;

public class UnifiedFullscreenAdParams extends UnifiedAdParams {
}
