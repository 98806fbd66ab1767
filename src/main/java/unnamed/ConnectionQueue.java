/*
 * A final ConcurrentLinkedQueue subclass that adds no members of its own.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionQueue extends ConcurrentLinkedQueue {
}
