package unnamed

/** The keys of a client's own attributes. */
object PluginKeys {
    /** The plugins installed on a client, each key to the data its install was given. */
    @JvmField val installedPlugins = PluginKey("ApplicationPluginRegistry", BodyTypeInfo(AttributeStore::class, null))
}

/** The keys of a request's own attributes. */
object RequestAttributeKeys {
    /** Whether a response that is not a success fails the call. */
    @JvmField val flagKey = PluginKey("ExpectSuccessAttributeKey", BodyTypeInfo(Boolean::class, null))
}
