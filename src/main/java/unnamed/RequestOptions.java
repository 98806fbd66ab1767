package unnamed;

/** Options passed along with a request; none are read yet. */
public final class RequestOptions {
}
