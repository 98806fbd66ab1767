/*
 * Empty abstract base type that subclasses extend to become Runnable tasks.
 */
package unnamed;

public abstract class AbstractRunnable implements Runnable {
}
