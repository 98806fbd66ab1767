package unnamed

/**
 * A client: the pipeline that a request is sent through, its configuration and its attributes.
 * The plugins installed in the configuration are set up on the client when it is made.
 */
class Client(@JvmField val sendPipeline: Pipeline, @JvmField val config: PluginRegistry = PluginRegistry()) {
    @JvmField val attributes = AttributeStore(19)

    init {
        for (installer in config.installers.values) {
            @Suppress("UNCHECKED_CAST")
            (installer as (Any?) -> Any?).invoke(this)
        }
    }
}
