package unnamed;

/** The state of a job that has not completed; nodeList is the head of its node list, or null. */
public interface IncompleteState {
    LinkedNode nodeList();
}
