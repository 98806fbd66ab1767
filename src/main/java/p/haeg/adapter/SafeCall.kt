package p.haeg.adapter

/** Runs a block and gives null instead of the exception it throws. */
object SafeCall {
    fun <T> getOrNull(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        null
    }
}
