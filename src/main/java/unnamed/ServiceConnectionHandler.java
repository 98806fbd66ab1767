package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/** Hears that a bound service is connected. */
public interface ServiceConnectionHandler {
    void onConnected(ComponentName name, IBinder service);
}
