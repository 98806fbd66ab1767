package unnamed;

/** Renamed kotlinx.coroutines.internal.LockFreeLinkedListHead: the head of a job's node list. */
public class LinkedListHead extends kotlinx.coroutines.internal.LockFreeLinkedListHead {
}
