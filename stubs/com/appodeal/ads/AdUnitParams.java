// Stand-in for the Appodeal SDK core's marker of an adapter's ad unit parameters.
package com.appodeal.ads;

public interface AdUnitParams {
}
