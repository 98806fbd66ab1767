// Stand-in for an Appodeal consent internal (obfuscated name l, kept): a consent form named b,
// d the callback told whether it was dismissed, h_2 the holder of the form's pending view, and
// the static d closing it.
package com.appodeal.consent.form

class l(@JvmField val b: String, @JvmField val d: (Boolean) -> Unit) {
    @JvmField val h_2 = Holder()
    @JvmField var closed = false

    class Holder {
        @JvmField var value: Any? = null

        fun a(value: Any?) {
            this.value = value
        }
    }

    companion object {
        @JvmStatic
        fun d(form: l) {
            form.closed = true
        }
    }
}
