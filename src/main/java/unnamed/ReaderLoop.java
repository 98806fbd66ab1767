package unnamed;

/** One step of a reader's loop; false when the loop should end. */
public interface ReaderLoop {
    boolean step() throws InterruptedException;
}
