package unnamed

// Kind 0 ignores both arguments and runs the owner's termination step; kind 1 lets the receiver handle the update
public class SuspendLambdaWrapper private constructor(private val kind: Int, private val input: Any?) : suspend (Any?, Any?) -> Any? {
    public constructor(owner: FlowOwner) : this(0, owner)

    public constructor() : this(1, null)

    /**
     * Kind 0 always returns Unit. Kind 1 requires the receiver to be a BooleanUpdateHandler and
     * returns its result.
     */
    override suspend fun invoke(receiver: Any?, argument: Any?): Any? = when (kind) {
        0 -> {
            (input as FlowOwner).onFlowTerminated()
            Unit
        }
        else -> (receiver as BooleanUpdateHandler).handleUpdate()
    }
}
