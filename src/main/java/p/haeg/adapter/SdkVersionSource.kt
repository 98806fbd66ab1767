package p.haeg.adapter

internal class SdkVersionSource(private val adapter: BaseAdapter2) : (() -> String) {
    /**
     * Calling this also refreshes the adapter's version fields, using getAdapterName() as the current
     * version.
     */
    override fun invoke(): String {
        val name = adapter.getAdapterName()
        adapter.updateVersions(name)
        return name
    }
}
