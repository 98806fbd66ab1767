// Stand-in for a Moloco SDK internal (obfuscated name e, kept): the rewarded-ad listener that is
// told of a completed rewarded video.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface e {
    fun onRewardedVideoCompleted(ad: MolocoAd)
}
