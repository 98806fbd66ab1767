package unnamed;

/** A DRM session that an offline license is acquired in. */
public interface DrmSession {
}
