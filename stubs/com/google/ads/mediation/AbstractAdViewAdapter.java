// Stand-in for Google Mobile Ads' mediation adapter base (a type only).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
