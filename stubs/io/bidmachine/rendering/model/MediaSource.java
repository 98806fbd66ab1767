// Stand-in for BidMachine rendering's media source model: the local file of an image or video.
package io.bidmachine.rendering.model;

import java.io.File;

public class MediaSource {
    public final File file;

    public MediaSource(File file) {
        this.file = file;
    }
}
