package unnamed;

/** The interceptor chain an image request runs through; placeholderCached tells if its placeholder came from the memory cache. */
public final class ImageInterceptorChain {
    public final boolean placeholderCached;

    public ImageInterceptorChain(boolean placeholderCached) {
        this.placeholderCached = placeholderCached;
    }
}
