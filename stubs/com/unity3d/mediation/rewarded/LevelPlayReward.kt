// Stand-in for Unity LevelPlay's LevelPlayReward: the reward a rewarded ad grants.
package com.unity3d.mediation.rewarded

class LevelPlayReward(val name: String, val amount: Int)
