// Stand-in for Prebid Mobile's PrebidNativeAd: the assets of a native ad as the bid gave them.
package org.prebid.mobile;

import java.util.ArrayList;
import java.util.List;

public class PrebidNativeAd {
    private final String title;
    private final String description;
    private final String iconUrl;
    private final String imageUrl;
    private final String callToAction;
    private final String sponsoredBy;
    private final ArrayList<NativeImage> images = new ArrayList<>();

    /**
     * Built straight from its assets in this stub; Prebid Mobile builds one from a cached bid
     * through PrebidNativeAd.create.
     */
    public PrebidNativeAd(String title, String description, String iconUrl, String imageUrl,
                          String callToAction, String sponsoredBy, List<NativeImage> images) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.callToAction = callToAction;
        this.sponsoredBy = sponsoredBy;
        this.images.addAll(images);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getSponsoredBy() {
        return sponsoredBy;
    }

    public ArrayList<NativeImage> getImages() {
        return images;
    }
}
