package p.haeg.adapter

/** AdMob's banner config under the name the banner adapter reads it by (the registry holds one AdMob banner config). */
typealias AdMobBannerConfig = AdMobConfig
