package unnamed;

/** One part of a wrapped request. */
public interface RequestPart {
}
