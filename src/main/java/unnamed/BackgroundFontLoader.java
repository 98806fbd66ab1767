package unnamed;

import android.content.Context;

/** Loads the default emoji font in the background, for this context. */
public final class BackgroundFontLoader {
    public final Context context;

    public BackgroundFontLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
