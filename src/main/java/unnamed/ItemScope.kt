package unnamed

/** Takes the items a walk hands out, one at a time; yieldItem may suspend the walk. */
interface ItemScope {
    suspend fun yieldItem(item: Any?)
}
