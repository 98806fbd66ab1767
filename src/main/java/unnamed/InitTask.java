package unnamed;

import android.content.Context;

/** Start-up work run in the background, picked by kind: 0 makes sure the storage is open. */
public final class InitTask implements Runnable {
    public final Context context;
    public final int kind;

    public InitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                StorageHelper.get(this.context).init();
                return;
            default:
                return;
        }
    }
}
