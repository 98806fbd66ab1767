// Stand-in for an InMobi SDK internal class (obfuscated name jc, kept): a second video view's size
// handler (see unnamed.VideoSizeListener); it keeps the last size reported.
package com.inmobi.media;

import android.media.MediaPlayer;

public class jc {
    public int videoWidth;
    public int videoHeight;

    public static void a(jc owner, MediaPlayer player, int width, int height) {
        owner.videoWidth = width;
        owner.videoHeight = height;
    }
}
