package unnamed;

/** The owner of a flow, told when the flow it feeds has ended. */
public interface FlowOwner {
    void onFlowTerminated();
}
