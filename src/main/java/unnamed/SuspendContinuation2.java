/*
 * Continuation frame for a suspending call on owner. Resuming stores the result, sets the sign bit
 * of resumeState and calls owner.g again with this frame.
 */
package unnamed;

public final class SuspendContinuation2 extends in0 {

    public int    label;
    public int    resumeState;
    public y00    parentState;
    public Object result;

    public final y00 owner;

    public SuspendContinuation2( final y00 owner, final in0 completion ) {
        super( completion );
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( final Object result ) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;

        return owner.g( 0, this );
    }
}
