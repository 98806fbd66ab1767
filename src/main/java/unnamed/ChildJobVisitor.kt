/*
 * Yields the job's children from its current state: a lone child node directly, otherwise each
 * child node in the incomplete state's list. Any other state yields nothing.
 */
package unnamed

/** Hands every child job of [element] to the given scope. */
class ChildJobVisitor(
    private val element: JobCore
) {
    suspend fun invoke(scope: ItemScope) {
        val state = JobCore.stateUpdater.get(element)
        if (state is ChildNode) {
            scope.yieldItem(state.childJob)
            return
        }
        if (state !is IncompleteState) return
        val list = state.nodeList() ?: return
        var node = LinkedNode.nextUpdater.get(list) as LinkedNode
        // The list head doubles as the end marker, so one lap visits each node once.
        while (node != list) {
            if (node is ChildNode) {
                scope.yieldItem(node.childJob)
            }
            node = node.nextNode()
        }
    }
}
