package unnamed;

/** What a factory makes from a value. */
public interface ResponseResult {
}
