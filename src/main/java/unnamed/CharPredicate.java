package unnamed;

/** A predicate on chars (Guava's CharMatcher); subclasses give matches(char). */
public abstract class CharPredicate extends com.google.common.base.CharMatcher {
}
