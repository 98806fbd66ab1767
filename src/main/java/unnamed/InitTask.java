package unnamed;

import android.content.Context;

/** Start-up work run in the background, picked by kind: 0 makes sure the storage is open. */
public final class InitTask implements Runnable, kotlin.jvm.functions.Function2 {
    public final Context context;
    public final int kind;

    public InitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The same work, launched as a coroutine block after the SDK's initializer started. */
    public InitTask(Object initializer, Context context, kotlin.coroutines.Continuation completion, int kind) {
        this(context, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        run();
        return kotlin.Unit.INSTANCE;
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
