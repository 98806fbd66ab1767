/*
 * Connects a player controls view to its player. Clicks on the view's buttons become player
 * commands or settings popups, dismissing a popup may restart the auto-hide timer, and player
 * events refresh only the parts of the view they affect. All state lives in the shared controls
 * view, whose player field is read on each click. That player is cast to ResponseHolder and
 * VideoPlayerRef, so it has to be an instance of both for the branches that cast it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

public final class PlayerControlsListener implements VideoSizeListener2, View.OnClickListener, PopupWindow.OnDismissListener {
    public final ControlsView controlsView;

    public PlayerControlsListener(ControlsView controlsView) {
        this.controlsView = controlsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ControlsView controls = this.controlsView;
        ImageView imageView = controls.subtitleButton;
        View view2 = controls.audioTrackButton;
        View view3 = controls.speedButton;
        View view4 = controls.settingsButton;
        ControlsVisibility visibility = controls.visibility;
        Player castMediaPlayer = controls.player;
        // With no player attached, every click is ignored, including clicks on the settings
        // buttons. Otherwise each click first restarts the hide timer, and then only the first
        // button that matches the clicked view acts.
        if (castMediaPlayer != null) {
            visibility.resetHideTimer();
            // Each seek branch acts only when the player reports the matching command as
            // available; otherwise the click falls through to the later checks.
            if (controls.nextButton == view && ((ResponseHolder) castMediaPlayer).hasAvailableCommand(Player.COMMAND_SEEK_TO_NEXT)) {
                ((ResponseHolder) castMediaPlayer).seekToNextWindow();
                return;
            }
            if (controls.previousButton == view && ((ResponseHolder) castMediaPlayer).hasAvailableCommand(Player.COMMAND_SEEK_TO_PREVIOUS)) {
                ((ResponseHolder) castMediaPlayer).seekToNextMediaItem();
                return;
            }
            // Fast forward is ignored once playback has ended, and also when seeking forward is
            // unavailable.
            if (controls.fastForwardButton == view && ((VideoPlayerRef) castMediaPlayer).getPlaybackState() != Player.STATE_ENDED && ((ResponseHolder) castMediaPlayer).hasAvailableCommand(Player.COMMAND_SEEK_FORWARD)) {
                VideoPlayerRef videoPlayerRef = (VideoPlayerRef) castMediaPlayer;
                videoPlayerRef.verifyApplicationThread();
                ((ResponseHolder) castMediaPlayer).seekToOffset(videoPlayerRef.getSeekForwardIncrement(), 12);
                return;
            }
            if (controls.rewindButton == view && ((ResponseHolder) castMediaPlayer).hasAvailableCommand(Player.COMMAND_SEEK_BACK)) {
                VideoPlayerRef videoPlayerRef = (VideoPlayerRef) castMediaPlayer;
                videoPlayerRef.verifyApplicationThread();
                ((ResponseHolder) castMediaPlayer).seekToOffset(-videoPlayerRef.getSeekBackIncrement(), 11);
                return;
            }
            if (controls.playPauseButton == view) {
                // When the play button should show, it is handled. Otherwise playback stops only
                // if play/pause is an available command.
                if (Util2.shouldShowPlayButton(castMediaPlayer, controls.showPlayButtonIfSuppressed)) {
                    Util2.handlePlayButton(castMediaPlayer);
                    return;
                } else {
                    if (((ResponseHolder) castMediaPlayer).hasAvailableCommand(Player.COMMAND_PLAY_PAUSE)) {
                        ((ResponseHolder) castMediaPlayer).stopPlayback();
                        return;
                    }
                    return;
                }
            }
            if (controls.repeatButton == view) {
                if (((ResponseHolder) castMediaPlayer).hasAvailableCommand(Player.COMMAND_SET_REPEAT_MODE)) {
                    VideoPlayerRef videoPlayerRef2 = (VideoPlayerRef) castMediaPlayer;
                    videoPlayerRef2.verifyApplicationThread();
                    // Worked cases: from mode 0 with mask 2, candidate 1 fails (2 & 1 is 0) and
                    // candidate 2 is taken. From mode 2 with any mask, candidate 0 is taken at
                    // once. From mode 0 with mask 0, both candidates fail and the mode stays 0.
                    int currentMode = videoPlayerRef2.repeatMode;
                    int enabledModes = controls.repeatToggleModes;
                    int newMode = currentMode;
                    // Step to the next repeat mode (of three) that is enabled; mode 0 is always allowed.
                    for (int offset = 1; offset <= 2; offset++) {
                        int candidate = (currentMode + offset) % 3;
                        if (candidate == 0 || ((candidate == 1 && (enabledModes & 1) != 0) || (candidate == 2 && (enabledModes & 2) != 0))) {
                            newMode = candidate;
                            break;
                        }
                    }
                    videoPlayerRef2.setRepeatMode(newMode);
                    return;
                }
                return;
            }
            if (controls.shuffleButton == view) {
                if (((ResponseHolder) castMediaPlayer).hasAvailableCommand(Player.COMMAND_SET_SHUFFLE_MODE)) {
                    VideoPlayerRef videoPlayerRef3 = (VideoPlayerRef) castMediaPlayer;
                    videoPlayerRef3.verifyApplicationThread();
                    boolean newShuffle = !videoPlayerRef3.shuffleModeEnabled;
                    // The real player sends the new value to its playback thread and, only when it
                    // changed, tells its listeners (event 9, which onEvents uses to refresh the
                    // shuffle button) after updating the available commands.
                    videoPlayerRef3.setShuffleModeEnabled(newShuffle);
                    return;
                }
                return;
            }
            // The settings, speed, audio-track and subtitle buttons each stop the hide timer
            // before opening their popup, so the controls stay visible while a popup is up;
            // onDismiss decides whether the timer restarts.
            if (view4 == view) {
                visibility.cancelHideTimer();
                controls.showSettingsPopup(controls.settingsAdapter, view4);
                return;
            }
            if (view3 == view) {
                visibility.cancelHideTimer();
                controls.showSettingsPopup(controls.speedAdapter, view3);
            } else if (view2 == view) {
                visibility.cancelHideTimer();
                controls.showSettingsPopup(controls.audioTrackAdapter, view2);
            } else if (imageView == view) {
                visibility.cancelHideTimer();
                controls.showSettingsPopup(controls.subtitleAdapter, imageView);
            }
        }
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ControlsView controls = this.controlsView;
        // The hide timer restarts after a popup closes only when hideOnDismiss is set; otherwise
        // this listener leaves it stopped.
        if (controls.hideOnDismiss) {
            controls.visibility.resetHideTimer();
        }
    }

    @Override // unnamed.VideoSizeListener2
    public final void onEvents(Player player, Player.Events events) {
        // Each refresh runs only when the event set holds one of its listed ids. Id 13 appears in
        // every list, so a set containing it refreshes all eight parts, while a set holding only 2
        // refreshes just the track lists.
        boolean playStateChanged = events.containsAny(4, 5, 13);
        ControlsView controls = this.controlsView;
        if (playStateChanged) {
            controls.updatePlayPauseButton();
        }
        if (events.containsAny(4, 5, 7, 13)) {
            controls.updateProgress();
        }
        if (events.containsAny(8, 13)) {
            controls.updateRepeatModeButton();
        }
        if (events.containsAny(9, 13)) {
            controls.updateShuffleButton();
        }
        // Navigation listens to the widest set of ids, overlapping the repeat, shuffle and
        // timeline groups, so one event can trigger several refreshes, run in the order written
        // here.
        if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            controls.updateNavigation();
        }
        if (events.containsAny(11, 0, 13)) {
            controls.updateTimeline();
        }
        if (events.containsAny(12, 13)) {
            controls.updatePlaybackSpeed();
        }
        if (events.containsAny(2, 13)) {
            controls.updateTrackLists();
        }
    }
}
