package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk

/** The adapter of a Meta full-screen ad that [FacebookRewardedAdapter] creates. */
internal class FacebookAdNetwork(adNetworkParams: AdNetworkParams) : FullScreenAdNetwork(adNetworkParams, AdSdk.FACEBOOK)
