package unnamed;

import java.io.IOException;

/** A data source failure for one request, with an error code (ResponseCodeException). */
public class HttpDataException extends IOException {
    public final RequestSpec requestSpec;
    public final int errorCode;

    public HttpDataException(String message, RequestSpec requestSpec, int errorCode) {
        super(message);
        this.requestSpec = requestSpec;
        this.errorCode = errorCode;
    }
}
