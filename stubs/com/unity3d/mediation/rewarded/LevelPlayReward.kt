// Stand-in for Unity LevelPlay's reward: its name and amount.
package com.unity3d.mediation.rewarded

class LevelPlayReward(val name: String, val amount: Int)
