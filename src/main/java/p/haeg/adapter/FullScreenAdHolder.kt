package p.haeg.adapter

/**
 * A holder that its mediator also tells of the ad's clicks, close and display: they reach the
 * adapter's features on the params' event bus. The adapter is made first, so that they hear them.
 */
abstract class FullScreenAdHolder : AdHolder2(), FullScreenAdListener {
    override fun onAdClicked() {
        adNetwork
        createAdParams().eventBus.post(AdEventType.ON_AD_CLICKED, createAdParams().mediatorExtraData)
    }

    override fun onAdClosed() {
        adNetwork
        createAdParams().eventBus.post(AdEventType.ON_AD_CLOSED, createAdParams().mediatorExtraData)
    }

    override fun onAdShowed(adData: Any?) {
        adNetwork
        createAdParams().eventBus.post(AdEventType.ON_AD_DISPLAYED, adData)
    }
}
