// Stand-in for myTarget's video of an ad: its address.
package com.my.target.common.models;

public class VideoData {
    private final String url;

    public VideoData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
