package p.haeg.adapter

/** An ad network adapter as the holder that created it sees it: released with the holder. */
abstract class AdNetworkHandler {
    open fun release() {}
}
