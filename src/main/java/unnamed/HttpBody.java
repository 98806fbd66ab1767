package unnamed;

import java.io.IOException;

import okio.BufferedSource;

/**
 * okhttp's ResponseBody as the app reads it.
 */
public final class HttpBody {
    public final okhttp3.ResponseBody body;

    public HttpBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** The declared length, or -1 when the response declares none. */
    public long contentLength() {
        return this.body.contentLength();
    }

    public BufferedSource source() {
        return this.body.source();
    }

    public String string() throws IOException {
        return this.body.string();
    }
}
