package unnamed

/**
 * A plugin of a [Client]: [prepare] turns the configuration block registered under its [key] into
 * its data, [install] sets that data up on a client.
 */
interface HttpPlugin {
    val key: PluginKey

    fun prepare(configure: Function1<*, *>): Any

    fun install(data: Any, client: Client)
}
