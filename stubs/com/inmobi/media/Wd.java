// Stand-in for an InMobi SDK internal class (obfuscated name Wd, kept): a video view's size
// handler (see unnamed.VideoSizeListener); it keeps the last size reported.
package com.inmobi.media;

import android.media.MediaPlayer;

public class Wd {
    public int videoWidth;
    public int videoHeight;

    public static void a(Wd owner, MediaPlayer player, int width, int height) {
        owner.videoWidth = width;
        owner.videoHeight = height;
    }
}
