// Stand-in for the Appodeal SDK core's unified adapter API: what an ad request asks of an adapter.
package com.appodeal.ads.unified;

public class UnifiedAdParams {
}
