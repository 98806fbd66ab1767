package unnamed;

/**
 * What BannerVideoListener.onAdShown reports about a show. Nothing in the project reads its
 * members, so it declares none.
 */
public interface AdShowInfo {
}
