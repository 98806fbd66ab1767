package unnamed;

import kotlin.Lazy;

/** An image loader: its memory cache, made on first use, and its components. */
public final class ImageLoaderImpl {
    public final Lazy memoryCacheLazy;
    public final ImageComponents components;

    public ImageLoaderImpl(Lazy memoryCacheLazy, ImageComponents components) {
        this.memoryCacheLazy = memoryCacheLazy;
        this.components = components;
    }
}
