package unnamed;

/** Told the result of a platform lookup. */
public interface PlatformCallback {
    void onResult(Object result);
}
