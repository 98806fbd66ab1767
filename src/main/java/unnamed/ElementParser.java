package unnamed;

/** The element sink that a kind 1 VarIntReader holds. */
public final class ElementParser {
}
