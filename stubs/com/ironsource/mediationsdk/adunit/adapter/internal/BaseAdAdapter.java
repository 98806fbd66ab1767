// Stand-in for ironSource's base of a network's ad adapter: the SDK only looks for it by its class
// inside LevelPlay's adapters; nothing of it is called.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public abstract class BaseAdAdapter {
}
