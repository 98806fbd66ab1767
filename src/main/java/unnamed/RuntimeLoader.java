package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fetches the runtime config from the address in the manifest's meta-data runtime_config_url.
 * AdCallbackAdapter2 is the HTTP callback: it checks the answer and posts a RuntimeCallbackTask
 * with the config, or with null when there is none, to handler.
 */
public final class RuntimeLoader {
    public static final OkHttpClient client = new OkHttpClient();
    public final Context context;
    public final Handler handler;

    public RuntimeLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void load() {
        String url;
        try {
            // 128 is PackageManager.GET_META_DATA.
            url = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128).metaData.getString("runtime_config_url");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new AdCallbackAdapter2(this, 0));
    }
}
