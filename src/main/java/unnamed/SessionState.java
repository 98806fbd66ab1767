package unnamed;

/**
 * One outcome of an ad load asked of an adapter (EventHandler.onSessionAcquired): run once, when
 * the load ends that way.
 */
public interface SessionState extends Runnable {
}
