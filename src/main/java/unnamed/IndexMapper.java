package unnamed;

/** A reversed list's view of its delegate: maps a delegate position to the reversed position. */
public interface IndexMapper {
    int reverseIndex(int index);
}
