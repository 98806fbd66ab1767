package p.haeg.adapter

import android.app.Activity
import android.view.ViewGroup

class PlayerViewResolver(
    playerParams: PlayerParams
) : AudioTrackPlayer(playerParams) {

    init {
        initializeSource()
    }

    /**
     * Only an Activity is searched. The first child of the found ViewGroup is passed on, and
     * nothing loads if any step yields null.
     */
    override fun loadAd(adObject: Any?, callback: AdCallback) {
        if (adObject is Activity) {
            val foundView = ViewFinder.findView(
                adObject, playerParams.playerViewPackageKeys.toTypedArray()
            )

            val viewGroup = foundView as? ViewGroup
            viewGroup?.let {
                val firstChild = it.getChildAt(0)
                firstChild?.let {
                    super.loadAd(it, callback)
                }
            }
        }
    }
}
