/*
 * Keeps HeapNode elements in an array-backed binary min-heap: the node at index k has children at
 * 2k+1 and 2k+2, and no child compares smaller than its parent. Each node records its own array
 * index and its owner, so removeAt can delete from any position, not just the root. swap moves
 * nodes and rewrites both index fields, which keeps each node's index in step with the array.
 * offer and removeAt change the size through SIZE_UPDATER and then restore the order by sifting.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BinaryHeap implements HeapOwner
{
  /**
   * Created lazily by offer; slots from the size onward are null.
   */
  public HeapNode[] items;
  /**
   * Number of live elements, read and written only through SIZE_UPDATER.
   */
  private volatile  int _size$volatile;

  public static final AtomicIntegerFieldUpdater SIZE_UPDATER =
          AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size$volatile");

  public final void offer(HeapNode heapNode) {
    heapNode.setOwner((HeapOwner) this);
    HeapNode[] array = items;
    if (array == null) {
      array = new HeapNode[4];
      items = array;
    } else if (SIZE_UPDATER.get(this) >= array.length) {
      Object[] tmpArray = Arrays.copyOf(array, SIZE_UPDATER.get(this) * 2);
      Intrinsics.checkNotNullExpressionValue(tmpArray, "copyOf(...)");
      items = (HeapNode[]) tmpArray;
      array = items;
    }
    // Appends at the end and lets siftUp move the node toward the root.
    int index = SIZE_UPDATER.get(this);
    SIZE_UPDATER.set(this, index + 1);
    array[index] = heapNode;
    heapNode.index = index;
    siftUp(index);
  }

  public final HeapNode removeAt(int i) {
    HeapNode[] array = items;
    Intrinsics.checkNotNull(array);
    // Shrinks first, so the size now indexes the last slot, which is where the removed node ends
    // up. With size 5 and i = 1, the size drops to 4 and swap(1, 4) moves the old tail into slot
    // 1.
    SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
    if (i < SIZE_UPDATER.get(this)) {
      swap(i, SIZE_UPDATER.get(this));
      // (i - 1) / 2 is the parent: i = 5 and i = 6 both give 2.
      int parent = (i - 1) / 2;
      boolean movedUp = false;
      if (i > 0) {
        HeapNode heapNode = array[i];
        Intrinsics.checkNotNull(heapNode);
        HeapNode parentNode = array[parent];
        Intrinsics.checkNotNull(parentNode);
        if (heapNode.compareTo(parentNode) < 0) {
          swap(i, parent);
          siftUp(parent);
          movedUp = true;
        }
      }
      // an element that moved up needs no sifting down
      if (!movedUp) {
        // Sift down: swap with the smaller child for as long as that child compares smaller than
        // the node.
        while (true) {
          int doubled = i * 2;
          int child = doubled + 1;
          if (child >= SIZE_UPDATER.get(this)) {
            break;
          }
          HeapNode[] current = items;
          Intrinsics.checkNotNull(current);
          int right = doubled + 2;
          if (right < SIZE_UPDATER.get(this)) {
            HeapNode rightNode = current[right];
            Intrinsics.checkNotNull(rightNode);
            HeapNode leftNode = current[child];
            Intrinsics.checkNotNull(leftNode);
            if (rightNode.compareTo(leftNode) < 0) {
              child = right;
            }
          }
          HeapNode node = current[i];
          Intrinsics.checkNotNull(node);
          HeapNode childNode = current[child];
          Intrinsics.checkNotNull(childNode);
          if (node.compareTo(childNode) <= 0) {
            break;
          }
          swap(i, child);
          i = child;
        }
      }
    }
    HeapNode heapNode = array[SIZE_UPDATER.get(this)];
    Intrinsics.checkNotNull(heapNode);
    heapNode.setOwner((HeapOwner) null);
    heapNode.index = -1;
    array[SIZE_UPDATER.get(this)] = null;
    return heapNode;
  }

  /**
   * Stops at the root or once the parent is not greater, so equal nodes stay where they are.
   */
  public final void siftUp(int i) {
    while (true) {
      if (i > 0) {
        HeapNode[] array = this.items;
        Intrinsics.checkNotNull(array);
        int parent = (i - 1) / 2;
        HeapNode parentNode = array[parent];
        Intrinsics.checkNotNull(parentNode);
        HeapNode heapNode = array[i];
        Intrinsics.checkNotNull(heapNode);
        if (((Comparable) parentNode).compareTo(heapNode) <= 0) {
          return;
        }
        swap(i, parent);
        i = parent;
      } else {
        return;
      }
    }
  }

  public final void swap(int i, int j) {
    HeapNode[] array = items;
    Intrinsics.checkNotNull(array);
    HeapNode heapNode = array[j];
    Intrinsics.checkNotNull(heapNode);
    HeapNode otherNode = array[i];
    Intrinsics.checkNotNull(otherNode);
    array[i] = heapNode;
    array[j] = otherNode;
    heapNode.index = i;
    otherNode.index = j;
  }

}
