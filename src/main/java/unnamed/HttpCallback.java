package unnamed;

import java.io.IOException;

/**
 * okhttp's Callback as the app's callbacks implement it: okhttp's call and response reach them as
 * HttpCall and HttpResponse.
 */
public interface HttpCallback extends okhttp3.Callback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response);

    @Override
    default void onFailure(okhttp3.Call call, IOException e) {
        onFailure(new HttpCall(call), e);
    }

    @Override
    default void onResponse(okhttp3.Call call, okhttp3.Response response) {
        onResponse(new HttpCall(call), new HttpResponse(response));
    }
}
