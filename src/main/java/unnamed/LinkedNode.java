package unnamed;

/** A node of a singly linked chain; next is null at the end. */
public class LinkedNode {
    public LinkedNode next;
}
