package unnamed

/** Display activities of the ads a custom ad network serves: none, they show in the host's own views. */
object AdInstanceType {
    @JvmField
    val AH_INSTANCE: List<String> = emptyList()
}
