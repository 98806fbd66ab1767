package unnamed

/** The keys of a client's own attributes. */
object PluginKeys {
    /** The plugins installed on a client, each key to the data its install was given. */
    @JvmField val installedPlugins = PluginKey("ApplicationPluginRegistry", BodyTypeInfo(AttributeStore::class, null))
}
