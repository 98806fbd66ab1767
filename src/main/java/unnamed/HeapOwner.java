package unnamed;

/** The heap a HeapNode sits in (kotlinx ThreadSafeHeap's role). */
public interface HeapOwner {
}
