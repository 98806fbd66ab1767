// Stand-in for the AdCOM context message of the repackaged protobuf: the device (advertising id,
// limited tracking, operator) and geo (position, accuracy, fix time, city, zip) builders keep the
// fields they are given.
package com.explorestack.protobuf.adcom

class Context {
    class Device {
        class Builder {
            var ifa: String? = null
            var lmt = false
            var mccmnc: String? = null
            var carrier: String? = null

            fun setIfa(value: String?): Builder = apply { ifa = value }
            fun setLmt(value: Boolean): Builder = apply { lmt = value }
            fun setMccmnc(value: String): Builder = apply { mccmnc = value }
            fun setCarrier(value: String): Builder = apply { carrier = value }
        }
    }

    class Geo {
        class Builder {
            var lat = 0f
            var lon = 0f
            var accur = 0
            var lastfix = 0L
            var city: String? = null
            var zip: String? = null

            fun setLat(value: Float): Builder = apply { lat = value }
            fun setLon(value: Float): Builder = apply { lon = value }
            fun setAccur(value: Int): Builder = apply { accur = value }
            fun setLastfix(value: Long): Builder = apply { lastfix = value }
            fun setCity(value: String): Builder = apply { city = value }
            fun setZip(value: String): Builder = apply { zip = value }
        }
    }
}
