package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A broadcast receiver for an owner object, picked by kind: 4 tells a bundled network-type
 * observer of a connectivity change, 5 reads the network type for a NetworkTypeTracker.
 */
public final class BannerHolder extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public BannerHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 4:
            case 5:
                new DispatchRunnable(this.kind, this, context).run();
                return;
            default:
                return;
        }
    }
}
