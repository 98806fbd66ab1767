package unnamed;

/**
 * Renamed kotlinx.coroutines.internal.ThreadSafeHeapNode: an element of a BinaryHeap that knows its
 * heap and its index in it (-1 when out of any heap).
 */
public abstract class HeapNode implements Comparable<HeapNode> {
    public int index = -1;
    public HeapOwner owner;

    public void setOwner(HeapOwner owner) {
        this.owner = owner;
    }
}
