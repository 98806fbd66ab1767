// Stand-in for the Pangle SDK's reward item: nothing of it is read.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
