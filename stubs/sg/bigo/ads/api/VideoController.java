// Stand-in for the Bigo Ads SDK's video controller: it only keeps the muted flag.
package sg.bigo.ads.api;

public class VideoController {
    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public void mute(boolean mute) {
        muted = mute;
    }
}
