package unnamed;

/**
 * Converts a single Response into the ResultValue that callers use.
 */
public interface ResponseMapper {
    ResultValue map(Response response);
}
