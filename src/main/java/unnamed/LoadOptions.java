package unnamed;

import android.content.Context;

/** The options an image is loaded with: the context and the target size. */
public final class LoadOptions {
    public final Context context;
    public final TargetSize size;

    public LoadOptions(Context context, TargetSize size) {
        this.context = context;
        this.size = size;
    }
}
