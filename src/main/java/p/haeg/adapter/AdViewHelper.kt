package p.haeg.adapter

/**
 * The reporting on one ad's view that its adapter stops when the ad goes. No part of the project
 * starts such reporting, so stopping finds nothing running.
 */
internal class AdViewHelper(private val adNetworkParams: AdNetworkParams) {
    fun stop() {}
}
