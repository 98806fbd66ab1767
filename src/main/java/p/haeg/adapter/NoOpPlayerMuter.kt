package p.haeg.adapter

internal class NoOpPlayerMuter : AdLifecycle {

    /**
     * Registers itself on creation, even though loading and release do nothing.
     */
    init {
        register()
    }

    override fun loadAd(any: Any?, callback: AdCallback) {

    }

    override fun release() {

    }
}
