package unnamed;

/** One step of a decoder's loop; false when the loop should end. */
public interface CodecLoop {
    boolean step() throws InterruptedException;
}
