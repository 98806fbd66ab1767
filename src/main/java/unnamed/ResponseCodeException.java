/*
 * HTTP data error that keeps the status code. Its message is "Response code: " combined with the
 * code, and it passes the fixed value 2004 to the base type.
 */
package unnamed;

import java.util.Map;

public final class ResponseCodeException extends HttpDataException {
    public final int responseCode;

    public ResponseCodeException(int responseCode, RequestSpec requestSpec, Map map) {
        super(TextUtil.withPrefix(responseCode, "Response code: "), requestSpec, 2004);
        this.responseCode = responseCode;
    }
}
