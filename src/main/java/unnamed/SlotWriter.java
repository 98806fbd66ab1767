package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Writer over a slot table: groups of five ints each (key, info, parent index, size, data anchor)
 * and the slots that hold the groups' data, each array with a gap where inserts go.
 *
 * The info int holds the node bit (1 << 30), the mark bits (1 << 27 marks a group, 1 << 26 says a
 * child is marked) and the node count in its low 26 bits. Parents are plain group indexes.
 * A data anchor of a group before slotsGapOwner is its data index; from slotsGapOwner on it is
 * stored as -(slotsEnd - index + 1), slotsEnd being the slot capacity less the gap, so moving the
 * slot gap leaves it valid. Anchors in anchors hold group indexes.
 */
public final class SlotWriter {
    private static final int FIELDS = 5;
    private static final int INFO = 1;
    private static final int PARENT = 2;
    private static final int SIZE = 3;
    private static final int DATA = 4;
    private static final int NODE_BIT = 1 << 30;
    private static final int MARK_BIT = 1 << 27;
    private static final int CONTAINS_MARK_BIT = 1 << 26;
    private static final int NODE_COUNT_MASK = 0x3FFFFFF;

    public int[] groups;
    public Object[] slots;
    public final ArrayList anchors;
    public int groupGapStart;
    public int groupGapLen;
    public int slotsGapStart;
    public int slotsGapLen;
    public int slotsGapOwner;
    public int currentGroup;
    public int currentSlot;
    public int currentGroupEnd;
    public int parent = -1;
    public int nodeCount;
    private final ArrayDeque<Integer> startStack = new ArrayDeque<>();
    private final ArrayDeque<Integer> endStack = new ArrayDeque<>();
    private final ArrayDeque<Integer> nodeCountStack = new ArrayDeque<>();

    /** Writes over groupsSize groups and slotsSize slots; the arrays' rest is the gap. */
    public SlotWriter(int[] groups, int groupsSize, Object[] slots, int slotsSize, ArrayList anchors) {
        this.groups = groups;
        this.slots = slots;
        this.anchors = anchors;
        this.groupGapStart = groupsSize;
        this.groupGapLen = groups.length / FIELDS - groupsSize;
        this.slotsGapStart = slotsSize;
        this.slotsGapLen = slots.length - slotsSize;
        this.slotsGapOwner = groupsSize;
        this.currentGroupEnd = groupsSize;
    }

    private int capacity() {
        return this.groups.length / FIELDS;
    }

    /** The number of groups. */
    public final int size() {
        return capacity() - this.groupGapLen;
    }

    public final int groupIndexToAddress(int index) {
        return index < this.groupGapStart ? index : index + this.groupGapLen;
    }

    public final int groupSize(int index) {
        return this.groups[groupIndexToAddress(index) * FIELDS + SIZE];
    }

    /** The data index of the group at address; past the last group, the end of the slots. */
    public final int dataIndex(int address, int[] groups) {
        if (address >= groups.length / FIELDS) {
            return this.slots.length - this.slotsGapLen;
        }
        int anchor = groups[address * FIELDS + DATA];
        return anchor < 0 ? (this.slots.length - this.slotsGapLen) + anchor + 1 : anchor;
    }

    private int dataAnchorFor(int index, int gapStart) {
        return index > gapStart ? -((this.slots.length - this.slotsGapLen) - index + 1) : index;
    }

    public final int parentOf(int index, int[] groups) {
        return groups[groupIndexToAddress(index) * FIELDS + PARENT];
    }

    /** Moves the group gap so it starts at group index. */
    public final void moveGroupGapTo(int index) {
        int gapLen = this.groupGapLen;
        int gapStart = this.groupGapStart;
        if (gapLen > 0 && gapStart != index) {
            if (index < gapStart) {
                System.arraycopy(this.groups, index * FIELDS, this.groups, (index + gapLen) * FIELDS, (gapStart - index) * FIELDS);
            } else {
                System.arraycopy(this.groups, (gapStart + gapLen) * FIELDS, this.groups, gapStart * FIELDS, (index - gapStart) * FIELDS);
            }
        }
        this.groupGapStart = index;
    }

    /**
     * Moves the slot gap so it starts at data index, and makes the group after group its owner,
     * re-encoding the data anchors of the groups that change sides.
     */
    public final void moveSlotGapTo(int index, int group) {
        int gapLen = this.slotsGapLen;
        int gapStart = this.slotsGapStart;
        if (gapLen > 0 && gapStart != index) {
            if (index < gapStart) {
                System.arraycopy(this.slots, index, this.slots, index + gapLen, gapStart - index);
            } else {
                System.arraycopy(this.slots, gapStart + gapLen, this.slots, gapStart, index - gapStart);
            }
            // The gap now covers [index, index + gapLen); it holds no values.
            Arrays.fill(this.slots, index, index + gapLen, null);
        }
        int newOwner = Math.min(group + 1, size());
        int oldOwner = this.slotsGapOwner;
        if (oldOwner != newOwner) {
            int slotsEnd = this.slots.length - gapLen;
            if (newOwner < oldOwner) {
                for (int i = newOwner; i < oldOwner; i++) {
                    int at = groupIndexToAddress(i) * FIELDS + DATA;
                    int anchor = this.groups[at];
                    if (anchor >= 0) {
                        this.groups[at] = -(slotsEnd - anchor + 1);
                    }
                }
            } else {
                for (int i = oldOwner; i < newOwner; i++) {
                    int at = groupIndexToAddress(i) * FIELDS + DATA;
                    int anchor = this.groups[at];
                    if (anchor < 0) {
                        this.groups[at] = slotsEnd + anchor + 1;
                    }
                }
            }
            this.slotsGapOwner = newOwner;
        }
        this.slotsGapStart = index;
    }

    /** Makes room for count groups at currentGroup; their data starts at the current slot. */
    public final void insertGroups(int count) {
        if (count <= 0) {
            return;
        }
        int at = this.currentGroup;
        moveGroupGapTo(at);
        int gapStart = this.groupGapStart;
        int gapLen = this.groupGapLen;
        int oldSize = capacity() - gapLen;
        if (gapLen < count) {
            int newCapacity = Math.max(Math.max(capacity() * 2, oldSize + count), 32);
            int[] grown = new int[newCapacity * FIELDS];
            int newGapLen = newCapacity - oldSize;
            System.arraycopy(this.groups, 0, grown, 0, gapStart * FIELDS);
            System.arraycopy(this.groups, (gapStart + gapLen) * FIELDS, grown, (gapStart + newGapLen) * FIELDS, (oldSize - gapStart) * FIELDS);
            this.groups = grown;
            gapLen = newGapLen;
        }
        if (this.currentGroupEnd >= gapStart) {
            this.currentGroupEnd += count;
        }
        this.groupGapStart = gapStart + count;
        this.groupGapLen = gapLen - count;
        shiftIndexes(at, count);
        int index = oldSize > 0 ? dataIndex(groupIndexToAddress(at + count), this.groups) : 0;
        int anchor = dataAnchorFor(index, this.slotsGapOwner < gapStart ? 0 : this.slotsGapStart);
        for (int address = gapStart; address < gapStart + count; address++) {
            int base = address * FIELDS;
            Arrays.fill(this.groups, base, base + FIELDS, 0);
            this.groups[base + PARENT] = this.parent;
            this.groups[base + DATA] = anchor;
        }
        if (this.slotsGapOwner >= gapStart) {
            this.slotsGapOwner += count;
        }
    }

    /** Makes room for count slots at the current slot, owned by group. */
    public final void insertSlots(int count, int group) {
        if (count <= 0) {
            return;
        }
        moveSlotGapTo(this.currentSlot, group);
        int gapStart = this.slotsGapStart;
        int gapLen = this.slotsGapLen;
        if (gapLen < count) {
            int oldSize = this.slots.length - gapLen;
            int newCapacity = Math.max(Math.max(this.slots.length * 2, oldSize + count), 32);
            Object[] grown = new Object[newCapacity];
            int newGapLen = newCapacity - oldSize;
            System.arraycopy(this.slots, 0, grown, 0, gapStart);
            System.arraycopy(this.slots, gapStart + gapLen, grown, gapStart + newGapLen, oldSize - gapStart);
            this.slots = grown;
            gapLen = newGapLen;
        }
        this.slotsGapStart = gapStart + count;
        this.slotsGapLen = gapLen - count;
    }

    /** Enters the group at currentGroup. */
    public final void startGroup() {
        int group = this.currentGroup;
        this.startStack.push(this.parent);
        this.endStack.push(size() - this.currentGroupEnd);
        this.nodeCountStack.push(this.nodeCount);
        this.parent = group;
        this.currentGroupEnd = group + groupSize(group);
        this.currentSlot = dataIndex(groupIndexToAddress(group), this.groups);
        this.currentGroup = group + 1;
        this.nodeCount = 0;
    }

    /** Moves forward by amount groups within the current parent. */
    public final void advanceBy(int amount) {
        if (amount < 0) {
            throw new IllegalArgumentException("Cannot seek backwards");
        }
        if (amount == 0) {
            return;
        }
        int index = this.currentGroup + amount;
        if (index < this.parent || index > this.currentGroupEnd) {
            throw new IllegalStateException("Cannot seek outside the current group (" + this.parent + "-" + this.currentGroupEnd + ")");
        }
        this.currentGroup = index;
        this.currentSlot = dataIndex(groupIndexToAddress(index), this.groups);
    }

    /** Moves to the end of the current parent group. */
    public final void skipToGroupEnd() {
        int end = this.currentGroupEnd;
        this.currentGroup = end;
        this.currentSlot = dataIndex(groupIndexToAddress(end), this.groups);
    }

    /** Leaves the current parent group, fixing its size and node count. */
    public final void endGroup() {
        int group = this.parent;
        int address = groupIndexToAddress(group);
        int base = address * FIELDS;
        this.groups[base + SIZE] = this.currentGroup - group;
        boolean isNode = (this.groups[base + INFO] & NODE_BIT) != 0;
        int childNodes = this.nodeCount;
        if (!isNode) {
            this.groups[base + INFO] = (this.groups[base + INFO] & ~NODE_COUNT_MASK) | (childNodes & NODE_COUNT_MASK);
        }
        this.parent = this.startStack.pop();
        this.currentGroupEnd = size() - this.endStack.pop();
        this.nodeCount = this.nodeCountStack.pop() + (isNode ? 1 : childNodes);
    }

    /** Removes the group at currentGroup with its slots; true when anchors were removed with it. */
    public final boolean removeGroup() {
        int oldGroup = this.currentGroup;
        int oldSlot = this.currentSlot;
        int address = groupIndexToAddress(oldGroup);
        int nodes = (this.groups[address * FIELDS + INFO] & NODE_BIT) != 0 ? 1 : this.groups[address * FIELDS + INFO] & NODE_COUNT_MASK;
        int end = oldGroup + this.groups[address * FIELDS + SIZE];
        int endSlot = dataIndex(groupIndexToAddress(end), this.groups);
        boolean anchorsRemoved = removeGroups(oldGroup, end - oldGroup);
        removeSlots(oldSlot, endSlot - oldSlot, oldGroup - 1);
        this.currentGroup = oldGroup;
        this.currentSlot = oldSlot;
        this.nodeCount -= nodes;
        return anchorsRemoved;
    }

    /** Removes len groups from start; true when anchors pointed into them (they are dropped). */
    public final boolean removeGroups(int start, int len) {
        if (len <= 0) {
            return false;
        }
        moveGroupGapTo(start);
        boolean anchorsRemoved = false;
        for (int i = this.anchors.size() - 1; i >= 0; i--) {
            NullableIntHolder anchor = (NullableIntHolder) this.anchors.get(i);
            if (anchor.value >= start && anchor.value < start + len) {
                anchor.value = Integer.MIN_VALUE;
                this.anchors.remove(i);
                anchorsRemoved = true;
            }
        }
        this.groupGapLen += len;
        shiftIndexes(start + len, -len);
        if (this.slotsGapOwner > start) {
            this.slotsGapOwner = Math.max(start, this.slotsGapOwner - len);
        }
        if (this.currentGroupEnd >= start + len) {
            this.currentGroupEnd -= len;
        }
        return anchorsRemoved;
    }

    /** Removes len slots from start, group owning the gap afterwards. */
    public final void removeSlots(int start, int len, int group) {
        if (len <= 0) {
            return;
        }
        int gapLen = this.slotsGapLen;
        moveSlotGapTo(start + len, group);
        this.slotsGapStart = start;
        this.slotsGapLen = gapLen + len;
        Arrays.fill(this.slots, start, start + len, null);
    }

    /** Marks group and its ancestors as holding a marked group. */
    public final void updateContainsMark(int group) {
        for (int g = group; g >= 0; g = parentOf(g, this.groups)) {
            int at = groupIndexToAddress(g) * FIELDS + INFO;
            if ((this.groups[at] & CONTAINS_MARK_BIT) != 0) {
                return;
            }
            this.groups[at] |= CONTAINS_MARK_BIT;
        }
    }

    /** Adds delta to every parent index and anchor at or after from. */
    private void shiftIndexes(int from, int delta) {
        int size = size();
        for (int i = 0; i < size; i++) {
            int at = groupIndexToAddress(i) * FIELDS + PARENT;
            if (this.groups[at] >= from) {
                this.groups[at] += delta;
            }
        }
        for (int i = 0; i < this.anchors.size(); i++) {
            NullableIntHolder anchor = (NullableIntHolder) this.anchors.get(i);
            if (anchor.value >= from) {
                anchor.value += delta;
            }
        }
    }
}
