/*
 * AdLifecycle that ignores load and release calls; FeaturesParams uses it as the default player
 * muter.
 */
package p.haeg.adapter

internal class NoOpPlayerMuter : AdLifecycle {

    override fun loadAd(any: Any?, callback: AdCallback) {

    }

    override fun release() {

    }
}
