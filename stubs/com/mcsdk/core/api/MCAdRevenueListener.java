// Stand-in for the TopOn/Hyperbid SDK's revenue listener.
package com.mcsdk.core.api;

public interface MCAdRevenueListener {
    void onAdRevenuePaid(MCAdInfo adInfo);
}
