package p.haeg.adapter

internal class SdkVersionSource(private val adapter: BaseAdapter2) : (() -> String) {
    /**
     * Calling this also refreshes the adapter's version fields, using adapterName as the current
     * version.
     */
    override fun invoke(): String {
        val name = adapter.adapterName
        adapter.updateVersions(name)
        return name
    }
}
