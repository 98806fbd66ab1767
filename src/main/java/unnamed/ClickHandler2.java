/*
 * A single DialogInterface.OnClickListener that routes each click by kind, which is fixed at
 * construction. Kind 1 forwards to TrackSelectionDialogBuilder.b with a TrackSelectionView
 * payload. Kind 0 applies a playback-speed choice to a MainActivity. Any other kind forwards to
 * com.applovin.impl.u0.d with a Uri payload. In each branch target and payload are cast to that
 * branch's types, so they must match the kind passed to the constructor, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.media3.common.PlaybackParameters;

import com.player.zid.MainActivity;

import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.media3.ui.TrackSelectionView;

public final class ClickHandler2 implements DialogInterface.OnClickListener
{
    /**
     * Picks the branch in onClick: 0 and 1 have their own cases, and every other value falls to
     * the default case.
     */
    public final int kind;
    /**
     * Cast per kind: MainActivity for 0, TrackSelectionDialogBuilder for 1, com.applovin.impl.u0
     * otherwise.
     */
    public final Object target;
    /**
     * Cast per kind: a String[] of labels for 0, a TrackSelectionView for 1, a Uri otherwise.
     */
    public final Object payload;

    public ClickHandler2(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * In kind 0 the int argument dismiss is the clicked item index, and it picks both the speed
     * value and the label.
     */
    public final void onClick(final DialogInterface dialogInterface, final int dismiss) {
        switch (kind) {
            default:
                // The dialog and the int argument are passed on unchanged.
                com.applovin.impl.u0.d((com.applovin.impl.u0)this.target, (Uri)this.payload, dialogInterface, dismiss);
                break;
            case 1:
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder)this.target, (TrackSelectionView)this.payload, dialogInterface, dismiss);
                break;
            case 0:
                final MainActivity target = (MainActivity)this.target;
                final String[] payload = (String[])this.payload;
                // Item index maps to a value: 0 → 0.25, 1 → 0.5, 2 → 1.0, 3 → 1.25, 4 → 1.5, 5 →
                // 2.0. Each value is wrapped in a PlaybackParameters and passed to
                // player.setPlaybackParameters.
                // Indices above 5 change nothing here but still run the steps below.
                switch (dismiss) {
                    default:
                        break;
                    case 5: {
                        // The field keeps the last applied value; the PlaybackParameters is then
                        // built from that field rather than from the literal.
                        target.brightnessLevel = 2.0f;
                        final PlaybackParameters event = new PlaybackParameters(target.brightnessLevel);
                        target.player.setPlaybackParameters(event);
                        break;
                    }
                    case 4: {
                        target.brightnessLevel = 1.5f;
                        final PlaybackParameters event = new PlaybackParameters(target.brightnessLevel);
                        target.player.setPlaybackParameters(event);
                        break;
                    }
                    case 3: {
                        target.brightnessLevel = 1.25f;
                        final PlaybackParameters event = new PlaybackParameters(target.brightnessLevel);
                        target.player.setPlaybackParameters(event);
                        break;
                    }
                    case 2: {
                        target.brightnessLevel = 1.0f;
                        final PlaybackParameters event = new PlaybackParameters(target.brightnessLevel);
                        target.player.setPlaybackParameters(event);
                        break;
                    }
                    case 1: {
                        target.brightnessLevel = 0.5f;
                        final PlaybackParameters event = new PlaybackParameters(target.brightnessLevel);
                        target.player.setPlaybackParameters(event);
                        break;
                    }
                    case 0: {
                        target.brightnessLevel = 0.25f;
                        final PlaybackParameters event = new PlaybackParameters(target.brightnessLevel);
                        target.player.setPlaybackParameters(event);
                        break;
                    }
                }
                // Slot 0 stores the raw item index, not the speed value; for example, picking
                // index 4 stores 4, not 1.5.
                target.defaultSpeeds[0] = dismiss;
                // The label is the speed row's TextView, which MainActivity holds as subtitleView.
                target.subtitleView.setText((CharSequence)("\u0627\u0644\u0633\u0631\u0639\u0629 " + payload[dismiss]));
                // The dialog closes only after the speed, the stored index and the label have all
                // been updated.
                dialogInterface.dismiss();
                break;
        }
    }
}
