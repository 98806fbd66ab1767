// Stand-in for BidMachine rendering's ad phase parameters: the phase's name.
package io.bidmachine.rendering.model

class AdPhaseParams(@JvmField val name: String)
