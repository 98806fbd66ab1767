// Stand-in for ironSource's base of a network adapter: the SDK only looks for it by its class inside
// LevelPlay's adapters; nothing of it is called.
package com.ironsource.mediationsdk;

public abstract class AbstractAdapter {
}
