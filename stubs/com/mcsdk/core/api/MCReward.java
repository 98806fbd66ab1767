// Stand-in for the TopOn/Hyperbid SDK's reward.
package com.mcsdk.core.api;

public class MCReward {
}
