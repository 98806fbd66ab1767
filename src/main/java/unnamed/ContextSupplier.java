/*
 * A Guava Supplier that fetches the AudioManager system service from the context.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.google.common.base.Supplier;

/** Supplies a system service of the context: kind 0 the AudioManager. */
public final class ContextSupplier implements Supplier {
    public final Context context;
    public final int kind;

    public ContextSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Every kind takes the default branch, so kind does not change the result, and the service
        // is looked up again on each get call.
        switch (kind) {
            default:
                return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }
}
