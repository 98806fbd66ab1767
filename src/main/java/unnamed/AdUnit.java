package unnamed;

/**
 * The ad a BannerVideoListener load or click event is about. Nothing in the project reads its
 * members, so it declares none.
 */
public interface AdUnit {
}
