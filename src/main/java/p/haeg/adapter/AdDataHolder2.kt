package p.haeg.adapter

/** Bridges the publisher's events of one ad: the ad they are about. */
class AdDataHolder2(var ad: Any? = null)
