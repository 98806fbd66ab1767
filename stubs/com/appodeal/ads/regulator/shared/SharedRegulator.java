// Stand-in for the Appodeal SDK core's shared regulator: the privacy state that it refreshes from
// the IAB preferences (its members come with the code that refreshes it).
package com.appodeal.ads.regulator.shared;

public class SharedRegulator {
}
