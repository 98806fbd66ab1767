package unnamed;

/** Bytes held in a ring of segments; size is the count of readable bytes. */
public final class SegmentBuffer {
    public BufferSegment head;
    public long size;

    /** The tail segment, or a new one, with room for at least minimumCapacity bytes. */
    public BufferSegment writableSegment(int minimumCapacity) {
        if (head == null) {
            BufferSegment segment = new BufferSegment();
            segment.next = segment;
            segment.prev = segment;
            head = segment;
            return segment;
        }
        BufferSegment tail = head.prev;
        if (tail.limit + minimumCapacity > BufferSegment.SIZE) {
            tail = tail.push(new BufferSegment());
        }
        return tail;
    }
}
