// Stand-in for the Appodeal SDK core's unified adapter API: the parameters of a view ad request.
package com.appodeal.ads.unified;

public class UnifiedViewAdParams extends UnifiedAdParams {
}
