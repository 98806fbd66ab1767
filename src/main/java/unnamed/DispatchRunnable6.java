/*
 * Runnable that hands one stored boolean to one stored target. The type tag given at construction
 * chooses both the target's class and the call. The value must match that tag, or the cast in run
 * fails with a ClassCastException. The second constructor fixes the tag to 4.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.inmobi.media.Wg;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.drateno.mas.banner.Yodo1MasBannerHelper;

import io.bidmachine.ads.networks.mraid.MraidBannerAd;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

public final class DispatchRunnable6 implements Runnable {
    public final int type;
    public final Object value;
    public final boolean enabled;

    public DispatchRunnable6(Object obj, boolean z, int i) {
        this.type = i;
        this.value = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        int i = this.type;
        boolean z = this.enabled;
        Object obj = this.value;
        // Tags 1 and 2 behave the same. Tags 5 and 7 both call setVisibility with true first and
        // the flag second. Any tag not listed falls through to the last branch.
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) obj, z);
                return;
            case 1:
            case 2:
                {
                    SurfaceListenerRef surfaceListenerRef = ((EventDispatcher) obj).surfaceListener;
                    // The player comes from the dispatcher's surface listener, so that reference
                    // must hold an ExoPlayer.
                    ExoPlayer player = (ExoPlayer) surfaceListenerRef.player;
                    // The player sends its skip-silence event (23) only on a change, so repeating
                    // the same value sends nothing.
                    if (player.getSkipSilenceEnabled() != z) {
                        player.setSkipSilenceEnabled(z);
                    }
                    return;
                }
            case 3:
                MraidBannerAd.a((MraidBannerAd) obj, z);
                return;
            case 4:
                VungleWebClient.e(z, (VungleWebClient) obj);
                return;
            case 5:
                ((BannerController) ((ControllerHolder) obj).controller).setVisibility(true, z);
                return;
            case 6:
                Wg.a((Context) obj, z);
                return;
            case 7:
                ((InterstitialViewController) ((ControllerHolder) obj).controller).setVisibility(true, z);
                return;
            case 8:
                ((com.startapp.sdk.adsbase.c) obj).b(z);
                return;
            case 9:
                Yodo1MasBannerHelper.b((Yodo1MasBannerHelper) obj, z);
                return;
            case 10:
                p.haeg.w.TrackedAdSwitch10.B((p.haeg.w.TrackedAdSwitch10) obj, z);
                return;
            default:
                com.applovin.impl.l4.k((com.applovin.impl.l4) obj, z);
                return;
        }
    }

    /**
     * Same as the general constructor with tag 4, but it takes the flag before the target.
     */
    public DispatchRunnable6(boolean z, VungleWebClient vungleWebClient) {
        this.type = 4;
        this.enabled = z;
        this.value = vungleWebClient;
    }
}
