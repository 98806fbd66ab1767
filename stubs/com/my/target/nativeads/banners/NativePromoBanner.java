// Stand-in for myTarget's native banner: the texts, images and video flag of a loaded native ad.
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/**
 * Holds a native ad's texts, its icon and image, and its video flag exactly as the constructor was
 * given them; no getter loads or checks anything.
 */
public class NativePromoBanner {
    private final String title;
    private final String description;
    private final String category;
    private final String domain;
    private final String ctaText;
    private final boolean hasVideo;
    private final ImageData icon;
    private final ImageData image;

    public NativePromoBanner(String title, String description, String category, String domain, String ctaText,
                             boolean hasVideo, ImageData icon, ImageData image) {
        this.title = title;
        this.description = description;
        this.category = category;
        this.domain = domain;
        this.ctaText = ctaText;
        this.hasVideo = hasVideo;
        this.icon = icon;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getDomain() {
        return domain;
    }

    public String getCtaText() {
        return ctaText;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getImage() {
        return image;
    }
}
