package p.haeg.adapter

/**
 * The data-type lookups the engine refreshes after a successful init. No part in this build keeps
 * such a lookup, so a refresh has nothing to drop.
 */
object DataTypeSetter {
    fun refresh() {}
}

object DataTypeLoader {
    fun refresh() {}
}

object DataTypeCache {
    fun refresh() {}
}
