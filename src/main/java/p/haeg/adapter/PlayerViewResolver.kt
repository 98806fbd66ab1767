package p.haeg.adapter

import android.app.Activity
import android.view.ViewGroup

class PlayerViewResolver(
    playerParams: PlayerParams
) : AudioTrackPlayer(playerParams) {

    init {
        initialize()
    }

    /**
     * Only an Activity is searched, for a view of a class the player config's keys name. The first child of the found ViewGroup is passed on, and
     * nothing loads if any step yields null.
     */
    override fun loadAd(adObject: Any?, callback: AdCallback) {
        if (adObject is Activity) {
            val foundView = ViewFinder.findView(
                adObject, playerConfig.keys.orEmpty().toTypedArray()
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
