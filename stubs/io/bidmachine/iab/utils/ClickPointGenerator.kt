// Stand-in for BidMachine's simulated-click point generator: only its distributions are named.
package io.bidmachine.iab.utils

class ClickPointGenerator {
    enum class Distribution { UNIFORM, CENTER }
}
