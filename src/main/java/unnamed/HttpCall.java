package unnamed;

/**
 * okhttp's Call under the name the app's HTTP callbacks use.
 */
public final class HttpCall {
    public final okhttp3.Call call;

    public HttpCall(okhttp3.Call call) {
        this.call = call;
    }
}
