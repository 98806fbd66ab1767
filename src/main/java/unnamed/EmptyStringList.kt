package unnamed

/** The empty list (Kotlin's EmptyList) under its renamed name: the adapters pass it where a feature takes no display-activity names. */
object EmptyStringList {
    @JvmField
    val X: List<String> = emptyList()
}
