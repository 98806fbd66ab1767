package unnamed;

/**
 * The placement an ad event of BannerVideoListener is for (shown, rewarded). Nothing in the
 * project reads its members, so it declares none.
 */
public interface AdPlacement {
}
