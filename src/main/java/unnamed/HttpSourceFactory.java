package unnamed;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The HTTP data source factory of the player: each source is media3's DefaultHttpDataSource with
 * the user agent, the cross-protocol redirect setting and the default request properties held
 * here at the time it is made.
 */
public final class HttpSourceFactory implements HttpDataSource.Factory {
    public final int kind;
    public final RequestPropertyStore defaultRequestProperties = new RequestPropertyStore();
    public String userAgent;
    public boolean allowCrossProtocolRedirects;

    public HttpSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
                .setDefaultRequestProperties(defaultRequestProperties.getSnapshot())
                .createDataSource();
    }

    @Override
    public HttpSourceFactory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        RequestPropertyStore store = this.defaultRequestProperties;
        synchronized (store) {
            store.snapshot = null;
            ((HashMap) store.properties).clear();
            ((HashMap) store.properties).putAll(defaultRequestProperties);
        }
        return this;
    }
}
