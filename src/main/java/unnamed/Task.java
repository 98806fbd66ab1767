package unnamed;

/** A unit of work run on a background executor. */
public abstract class Task implements Runnable {
}
