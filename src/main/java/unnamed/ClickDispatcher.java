/*
 * One click listener class serves many views. action picks the handler, and target is cast to the
 * type that action expects, so a mismatched pair throws ClassCastException on click. Actions 0 to
 * 2 drive PlayerSettingsMenu: 0 and 2 rewrite the ExoPlayer track selection parameters and close
 * the popup, and 1 opens a submenu by row. Action 3 restarts one of two fade animators, while
 * actions 4 to 10 and every higher value forward the click to static handlers of other classes.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity;

import io.bidmachine.nativead.view.VideoPlayerActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;
    
    public ClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
    
    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Re-enables track type 1 (audio) with its overrides cleared (automatic choice), labels settings row 1 "Auto" and
                // closes the popup. With no player, nothing happens.
                TrackOptionAdapter trackOptionAdapter = (TrackOptionAdapter) obj;
                PlayerSettingsMenu menuTaskRunner = trackOptionAdapter.host;
                Player player = menuTaskRunner.player;
                if (player != null) {
                    TrackSelectionParameters currentParams = ((ExoPlayer) player).getTrackSelectionParameters();
                    Player player2 = trackOptionAdapter.host.player;
                    int trackType = 1;
                    int sdkInt = Util2.sdkInt;
                    // getClass() acts as a null check, so null parameters throw before the builder
                    // is made.
                    currentParams.getClass();
                    // The builder starts from the current parameters, so only the overrides and
                    // the disabled flag of type 1 change.
                    TrackParamsBuilder paramsBuilder = new TrackParamsBuilder(currentParams);
                    paramsBuilder.clearOverrides(trackType);
                    paramsBuilder.setTrackTypeDisabled(trackType, false);
                    TrackParams newParams = new TrackParams(paramsBuilder);
                    ((ExoPlayer) player2).setTrackSelectionParameters(newParams);
                    menuTaskRunner.settingsAdapter.descriptions[1] = menuTaskRunner.getResources().getString(2131886336);
                    menuTaskRunner.popupWindow.dismiss();
                    break;
                } else {
                    break;
                }
            case 1:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) obj;
                PlayerSettingsMenu subMenuTaskRunner = settingsViewHolder.host;
                int adapterPosition = settingsViewHolder.getAdapterPosition();
                View anchorView = subMenuTaskRunner.anchorView;
                // Row 0 opens the speed submenu and row 1 the track submenu, both anchored on the
                // same view. Any other row, including NO_POSITION (-1), only closes the popup.
                if (adapterPosition != 0) {
                    if (adapterPosition == 1) {
                        TrackOptionAdapter trackAdapter = subMenuTaskRunner.trackAdapter;
                        anchorView.getClass();
                        subMenuTaskRunner.showSubMenu(trackAdapter, anchorView);
                        break;
                    } else {
                        subMenuTaskRunner.popupWindow.dismiss();
                        break;
                    }
                } else {
                    PlaybackSpeedAdapter speedAdapter = subMenuTaskRunner.speedAdapter;
                    anchorView.getClass();
                    subMenuTaskRunner.showSubMenu(speedAdapter, anchorView);
                    break;
                }
            case 2:
                // Clears type-3 overrides and ignores every text selection flag but forced (-3). With no player, nothing
                // happens.
                PlayerSettingsMenu menuTaskRunner2 = ((TrackOptionAdapter) obj).host;
                Player player3 = menuTaskRunner2.player;
                if (player3 != null) {
                    TrackSelectionParameters currentParams2 = ((ExoPlayer) player3).getTrackSelectionParameters();
                    Player player4 = menuTaskRunner2.player;
                    currentParams2.getClass();
                    TrackParamsBuilder paramsBuilder2 = new TrackParamsBuilder(currentParams2);
                    paramsBuilder2.clearOverrides(3);
                    paramsBuilder2.setIgnoredTextSelectionFlags(-3);
                    TrackParams newParams2 = new TrackParams(paramsBuilder2);
                    ((ExoPlayer) player4).setTrackSelectionParameters(newParams2);
                    menuTaskRunner2.popupWindow.dismiss();
                    break;
                } else {
                    break;
                }
            case 3:
                ViewFadeController viewFadeController = (ViewFadeController) obj;
                // Running animations are cancelled first, so a click on a view with neither id
                // only cancels them.
                viewFadeController.cancelAnimations();
                if (view.getId() == 2131362165) {
                    viewFadeController.primaryAnimator.start();
                } else if (view.getId() == 2131362164) {
                    viewFadeController.secondaryAnimator.start();
                    break;
                }
                break;
            case 4:
                TTWebsiteActivity.b((TTWebsiteActivity) obj, view);
                break;
            case 5:
                VideoPlayerActivity.c((VideoPlayerActivity) obj, view);
                break;
            case 6:
                io.bidmachine.rendering.internal.view.privacy.b.c((io.bidmachine.rendering.internal.view.privacy.b) obj, view);
                break;
            case 7:
                com.applovin.impl.e1.g((com.applovin.impl.e1) obj, view);
                break;
            case 8:
                com.bytedance.sdk.openadsdk.common.eu.a((com.bytedance.sdk.openadsdk.common.eu) obj, view);
                break;
            case 9:
                com.applovin.impl.o1.a((com.applovin.impl.o1) obj, view);
                break;
            case 10:
                com.inmobi.media.sm.a((com.inmobi.media.tm) obj, view);
                break;
            // Every action above 10 ends up here.
            default:
                com.applovin.impl.w1.k((com.applovin.impl.w1) obj, view);
                break;
        }
    }
}
