package unnamed;

/** Says whether the data it guards may still change: checkMutable throws once it is frozen. */
public interface LockHolder {
    void checkMutable();
}
