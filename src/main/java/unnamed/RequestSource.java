package unnamed;

/** Where a wrapped request comes from. */
public interface RequestSource {
}
