package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/**
 * An image request: its context, memory cache policy (CachePolicyFlags bits), transformations,
 * parameters, the bitmap config it wants and whether it accepts an inexact size.
 */
public final class ImageLoadRequest {
    public final Context context;
    public final int memoryCachePolicy;
    public final List transformations;
    public final RequestParameters parameters;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowInexactSize;

    public ImageLoadRequest(Context context, int memoryCachePolicy, List transformations,
            RequestParameters parameters, Bitmap.Config bitmapConfig, boolean allowInexactSize) {
        this.context = context;
        this.memoryCachePolicy = memoryCachePolicy;
        this.transformations = transformations;
        this.parameters = parameters;
        this.bitmapConfig = bitmapConfig;
        this.allowInexactSize = allowInexactSize;
    }
}
