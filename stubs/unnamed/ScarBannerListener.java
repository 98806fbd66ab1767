// Stand-in for Unity's SCAR banner listener, renamed into package unnamed; no member is called here.
package unnamed;

public interface ScarBannerListener {
}
