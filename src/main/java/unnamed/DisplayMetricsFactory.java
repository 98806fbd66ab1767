/*
 * Size source that answers every request with a square size, ignoring the call context, whose
 * width and height both equal the larger display dimension in pixels. The display metrics are read
 * again on each call, and equality and hashing follow the context.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayMetricsFactory implements SizeSource {
    public final Context context;

    public DisplayMetricsFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object resolveSize(CallContext callContext) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // Taking the maximum makes the result the same in either orientation: a 1080 by 2340
        // display yields 2340 for both dimensions.
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        PixelDimension dimension = new PixelDimension(max);
        return new ViewSize(dimension, dimension);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof DisplayMetricsFactory) && KtUtil.isEqual(this.context, ((DisplayMetricsFactory) obj).context));
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
