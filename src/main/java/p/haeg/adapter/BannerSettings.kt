package p.haeg.adapter

/** What an MRAID banner's adapter knows of its banner: whether the arity flow has started for it. */
internal class BannerSettings {
    @Volatile
    private var arityFlowStarted = false

    fun setArityFlowStarted(started: Boolean) {
        arityFlowStarted = started
    }
}
