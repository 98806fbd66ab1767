// Stand-in for IronSource's native ad view binder of an adapter (a type only).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}
