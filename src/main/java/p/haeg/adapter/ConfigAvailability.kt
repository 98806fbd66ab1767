package p.haeg.adapter

/** A config that tells whether it is ready to be used. */
interface ConfigAvailability {
    fun isReady(): Boolean

    fun setReady(availability: Boolean)

    fun markReady()
}
