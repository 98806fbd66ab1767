package unnamed

/** The display-activity names of an integration, as the adapters hand them to the features; a banner shows in no activity of its own. */
object AdIntegration {
    @JvmField
    val MOLOCO_BANNER: List<String> = emptyList()
}
