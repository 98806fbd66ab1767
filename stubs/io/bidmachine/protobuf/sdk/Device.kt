// Stand-in for BidMachine's SDK device message: its builder keeps the vendor id (ifv) it is given.
package io.bidmachine.protobuf.sdk

class Device {
    class Builder {
        var ifv: String? = null

        fun setIfv(value: String): Builder = apply { ifv = value }
    }
}
