/*
 * Emits one FloatEvent carrying the stored value through the owner.
 */
package unnamed

class FloatSuspendLambda(
  private val owner: FlowEmitter,
  private val value: Float,
) {
  suspend fun invokeSuspend() {
    owner.emit(FloatEvent(value))
    return kotlin.Unit
  }
}
