/*
 * Pairs the state an animation ended in with an int reason code, and prints the code by name in
 * toString.
 */
package unnamed;

public final class AnimationResult {
    public final AnimationState endState;
    public final int endReason;

    /** The result of an animation that did not run. */
    public static final AnimationResult NONE = new AnimationResult(new AnimationState(), 0);

    public AnimationResult(AnimationState endState, int endReason) {
        NullChecks.checkParameter(endState, "endState");
        NullChecks.checkParameter(endReason, "endReason");
        this.endState = endState;
        this.endReason = endReason;
    }

    /**
     * Codes 1 and 2 print as BoundReached and Finished; 0, which NONE uses, and any other code
     * print as null. For example, reason 2 gives "AnimationResult(endReason=Finished, endState="
     * followed by the state's own text and a closing parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationResult(endReason=");
        String str;
        switch (this.endReason) {
            case 1:
                str = "BoundReached";
                break;
            case 2:
                str = "Finished";
                break;
            default:
                str = "null";
                break;
        }
        sb.append(str);
        sb.append(", endState=");
        sb.append(this.endState);
        sb.append(')');
        return sb.toString();
    }
}
