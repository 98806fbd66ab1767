package unnamed;

/** The view controller of a banner ad: shows or hides it. */
public interface BannerController {
    void setVisibility(boolean visible, boolean animated);
}
