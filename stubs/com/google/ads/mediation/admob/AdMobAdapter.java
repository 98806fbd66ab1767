// Stand-in for Google Mobile Ads' own adapter class, which an app names to hand extras to Google's
// own ads (AdRequest.Builder.addNetworkExtrasBundle). A type only.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public class AdMobAdapter extends AbstractAdViewAdapter {
}
