package unnamed;

import android.content.Context;
import android.widget.Toast;

import okhttp3.OkHttpClient;

/**
 * The app's update check: its HTTP client, whether the store page was opened, and the fallback
 * message shown when no store can open.
 */
public final class UpdateManager {
    public final Context context;
    public final OkHttpClient httpClient;
    public boolean storeOpened;

    public UpdateManager(Context context, OkHttpClient httpClient) {
        this.context = context;
        this.httpClient = httpClient;
    }

    public void showFallback(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }
}
