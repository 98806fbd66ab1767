package unnamed;

/** The entry returned where nothing is stored. */
public enum EmptyEntry implements Entry {
    INSTANCE
}
