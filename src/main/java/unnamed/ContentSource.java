package unnamed;

/** Where the content to show comes from. */
public interface ContentSource {
}
