package unnamed;

/** The DRM session manager for sources without DRM support. */
public final class DrmDefaults {
    public static final DrmSessionHelper instance = new DrmSessionHelper();
}
