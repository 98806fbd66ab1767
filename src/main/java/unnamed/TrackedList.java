package unnamed;

import java.util.List;

/** A list that counts its structural changes, so that ObservableListIterator can detect them. */
public interface TrackedList extends List {
    int getModificationCount();
}
