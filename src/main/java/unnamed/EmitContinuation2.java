/*
 * Continuation for a suspended ValueCollector.emit: on resume it stores the result, sets the top
 * bit of label, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2
        extends ContinuationImpl
{
  public int label;
  public Object result;
  public final ValueCollector owner;

  public EmitContinuation2(ValueCollector owner, Continuation continuation)
  {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj)
  {
    result = obj;
    label |= Integer.MIN_VALUE;
    return owner.emit(null, this);
  }

}
