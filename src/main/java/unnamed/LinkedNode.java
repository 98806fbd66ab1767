package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a singly linked chain; next is null at the end. A job's node list links its nodes in a
 * circle that returns to the list head.
 */
public class LinkedNode {
    public static final AtomicReferenceFieldUpdater<LinkedNode, LinkedNode> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, LinkedNode.class, "next");

    public volatile LinkedNode next;

    public LinkedNode nextNode() {
        return this.next;
    }
}
