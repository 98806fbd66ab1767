package unnamed;

import java.io.Closeable;

/**
 * okhttp's Response as the app reads it; closing it closes the body.
 */
public final class HttpResponse implements Closeable {
    public final okhttp3.Response response;
    public final HttpBody body;

    public HttpResponse(okhttp3.Response response) {
        this.response = response;
        this.body = response.body() == null ? null : new HttpBody(response.body());
    }

    public boolean isSuccessful() {
        return this.response.isSuccessful();
    }

    @Override
    public void close() {
        this.response.close();
    }
}
