// Stand-in for the Google Mobile Ads IronSource mediation adapter: X is its "initialized" flag
// (obfuscated name kept).
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

public class IronSourceMediationAdapter {
    public static final AtomicBoolean X = new AtomicBoolean(false);
}
