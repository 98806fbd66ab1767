package unnamed;

/** A response that a ResponseMapper reads. */
public class Response {
}
