package unnamed;

/** An in-stream media event: the last value it was given, and whether it was ever given 1. */
public class InstreamMediaEvent implements InstreamEventSource {
    public int value;
    public boolean valueOneSeen;
}
