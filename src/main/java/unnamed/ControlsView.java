/*
 * Builds a row of media controls in code and shows a player's state on them, with every button
 * wired to one shared listener. setPlayer moves that listener between players and runs each update
 * method once; any update method can be called again to refresh its own part. updateProgress
 * reposts itself once a second while the player plays. One PopupWindow shows one adapter at a
 * time: the settings list leads to the speed or audio list, and picking a speed or track writes it
 * back to the player and closes the popup. The update methods read player with no null check, so a
 * player must be set before they run.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.media3.ui.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * A row of player controls (previous, rewind, play/pause, fast forward, next, repeat, shuffle,
 * position and duration, speed, audio track, subtitles, settings) driving a media3 Player through
 * PlayerControlsListener. The speed, audio, subtitle and settings lists open in one popup.
 */
public class ControlsView extends LinearLayout {
    /**
     * Speeds in list order. A speed list position indexes this array directly, so speedAdapter,
     * which is filled from it, must keep the same length and order.
     */
    public static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    /**
     * One object takes clicks on every button, the popup's dismissal and, once setPlayer attaches
     * it, the player's events.
     */
    public final PlayerControlsListener listener = new PlayerControlsListener(this);
    public final ControlsVisibility visibility = new ControlsVisibility(this);
    /**
     * Null until setPlayer runs. Each update method dereferences it, so none of them may run
     * before a player is set.
     */
    public VideoPlayerRef player;
    /** Whether play shows while playback is suppressed (media3's shouldShowPlayButton). */
    public boolean showPlayButtonIfSuppressed = true;
    /** Repeat modes the repeat button steps through besides off: bit 1 one, bit 2 all. */
    public int repeatToggleModes = 3;
    /** Cleared while the popup is closed only to switch lists, so the hide timer isn't restarted. */
    public boolean hideOnDismiss = true;

    /**
     * Each addButton call appends to the row, so the buttons appear in the order the constructor
     * creates them. The position, duration and speed texts sit between shuffle and audio track.
     */
    public final ImageButton previousButton;
    public final ImageButton rewindButton;
    public final ImageButton playPauseButton;
    public final ImageButton fastForwardButton;
    public final ImageButton nextButton;
    public final ImageButton repeatButton;
    public final ImageButton shuffleButton;
    public final TextView positionView;
    public final TextView durationView;
    public final TextView speedButton;
    public final ImageButton audioTrackButton;
    public final ImageView subtitleButton;
    public final ImageButton settingsButton;

    /**
     * The popup's four possible lists. onSettingsItemClick tells which list a click came from by
     * comparing settingsList's current adapter to these by identity.
     */
    public final ArrayAdapter<String> settingsAdapter;
    public final ArrayAdapter<String> speedAdapter;
    public final ArrayAdapter<TrackOption> audioTrackAdapter;
    public final ArrayAdapter<TrackOption> subtitleAdapter;
    public final ListView settingsList;
    public final PopupWindow settingsWindow;

    /**
     * Every time text update reuses this one builder and formatter instead of allocating new ones.
     * The formatter keeps the default locale read at construction.
     */
    private final StringBuilder timeBuilder = new StringBuilder();
    private final Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
    /**
     * A single Runnable instance, so that removeCallbacks can find and cancel the tick that
     * updateProgress posted.
     */
    private final Runnable progressAction = this::updateProgress;

    /**
     * Builds every view and adapter up front. It never reads the player, so construction works
     * before setPlayer.
     */
    public ControlsView(Context context) {
        super(context);
        previousButton = addButton(R.drawable.exo_styled_controls_previous, R.string.exo_controls_previous_description);
        rewindButton = addButton(R.drawable.exo_styled_controls_simple_rewind, R.string.exo_controls_rewind_description);
        playPauseButton = addButton(R.drawable.exo_styled_controls_play, R.string.exo_controls_play_description);
        fastForwardButton = addButton(R.drawable.exo_styled_controls_simple_fastforward, R.string.exo_controls_fastforward_description);
        nextButton = addButton(R.drawable.exo_styled_controls_next, R.string.exo_controls_next_description);
        repeatButton = addButton(R.drawable.exo_styled_controls_repeat_off, R.string.exo_controls_repeat_off_description);
        shuffleButton = addButton(R.drawable.exo_styled_controls_shuffle_off, R.string.exo_controls_shuffle_off_description);
        positionView = new TextView(context);
        durationView = new TextView(context);
        // Speed is a clickable TextView showing text such as 1.0x, not an image, so it gets the
        // listener set by hand.
        speedButton = new TextView(context);
        speedButton.setOnClickListener(listener);
        addView(positionView);
        addView(durationView);
        addView(speedButton);
        audioTrackButton = addButton(R.drawable.exo_styled_controls_audiotrack, R.string.exo_track_selection_title_audio);
        subtitleButton = addButton(R.drawable.exo_styled_controls_subtitle_off, R.string.exo_controls_cc_disabled_description);
        settingsButton = addButton(R.drawable.exo_styled_controls_settings, R.string.exo_controls_settings_description);

        Resources resources = getResources();
        // Position 0 is speed and position 1 is audio; onSettingsItemClick relies on this order.
        settingsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[] {
                resources.getString(R.string.exo_controls_playback_speed),
                resources.getString(R.string.exo_track_selection_title_audio)});
        speedAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        // Labels come from the float's text: 0.5f gives "0.5x" and 1.0f gives "1.0x".
        for (float speed : SPEEDS) {
            speedAdapter.add(speed + "x");
        }
        audioTrackAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        subtitleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        settingsList = new ListView(context);
        settingsList.setOnItemClickListener((parent, item, position, id) -> onSettingsItemClick(position));
        settingsWindow = new PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        settingsWindow.setOnDismissListener(listener);
    }

    /**
     * Makes a button with an icon and an accessibility description, wires it to the shared
     * listener and appends it to the row.
     */
    private ImageButton addButton(int drawable, int description) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawable);
        button.setContentDescription(getResources().getString(description));
        button.setOnClickListener(listener);
        addView(button);
        return button;
    }

    /** Moves the listener from the old player to the new one and shows the new one's state. */
    public void setPlayer(VideoPlayerRef player) {
        // Detaches from the old player first so it no longer reports to these controls.
        if (this.player != null) {
            this.player.removeListener(listener);
        }
        this.player = player;
        // Cancels any pending tick. With a null player nothing reposts it, and the views keep
        // their last values.
        removeCallbacks(progressAction);
        if (player != null) {
            player.addListener(listener);
            // Refreshes every part once for the new player. updateProgress also restarts the
            // one-second tick if that player is playing.
            updatePlayPauseButton();
            updateProgress();
            updateRepeatModeButton();
            updateShuffleButton();
            updateNavigation();
            updateTimeline();
            updatePlaybackSpeed();
            updateTrackLists();
        }
    }

    /** Opens the popup on the given list under the anchor, closing it first if it is open. */
    public void showSettingsPopup(ListAdapter adapter, View anchor) {
        // hideOnDismiss is false only across this dismiss call, so a dismissal that just swaps
        // lists can be told apart from a real close. dismiss does nothing when the popup is
        // already closed.
        settingsList.setAdapter(adapter);
        hideOnDismiss = false;
        settingsWindow.dismiss();
        hideOnDismiss = true;
        settingsWindow.showAsDropDown(anchor);
    }

    private void onSettingsItemClick(int position) {
        ListAdapter adapter = settingsList.getAdapter();
        // A click in the settings list keeps the popup open: position 0 opens the speed list and
        // any other position opens the audio list, both under the settings button.
        if (adapter == settingsAdapter) {
            showSettingsPopup(position == 0 ? speedAdapter : audioTrackAdapter, settingsButton);
            return;
        }
        if (adapter == speedAdapter) {
            // The position maps straight into SPEEDS: position 3 sets 1.25.
            player.setPlaybackSpeed(SPEEDS[position]);
        } else {
            // Any other adapter here is the audio or subtitle list, whose items are TrackOptions.
            TrackOption option = (TrackOption) adapter.getItem(position);
            TrackSelectionParameters.Builder parameters = player.getTrackSelectionParameters().buildUpon();
            // The "None" entry has no group and turns text tracks off. A real track re-enables its
            // type and overrides that type's selection with just this track; picking index 1 of a
            // group gives an override of that group with index 1.
            if (option.group == null) {
                parameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
            } else {
                parameters.setTrackTypeDisabled(option.group.getType(), false)
                        .setOverrideForType(new TrackSelectionOverride(option.group.getMediaTrackGroup(), option.trackIndex));
            }
            player.setTrackSelectionParameters(parameters.build());
        }
        // Closes after a speed or track pick with hideOnDismiss true, so the listener treats it as
        // a real close.
        settingsWindow.dismiss();
    }

    public void updatePlayPauseButton() {
        // The icon and the description follow the same decision, which comes from the player's
        // state and the suppression flag.
        boolean showPlay = Util.shouldShowPlayButton(player, showPlayButtonIfSuppressed);
        playPauseButton.setImageResource(showPlay ? R.drawable.exo_styled_controls_play : R.drawable.exo_styled_controls_pause);
        playPauseButton.setContentDescription(getResources().getString(showPlay ? R.string.exo_controls_play_description : R.string.exo_controls_pause_description));
    }

    /** Shows the position, and shows it again each second while the player plays. */
    public void updateProgress() {
        // Removing first keeps at most one tick queued, even when this is called directly while
        // one is pending.
        removeCallbacks(progressAction);
        positionView.setText(Util.getStringForTime(timeBuilder, timeFormatter, player.getContentPosition()));
        // Only a playing player reschedules. Once playback stops, the chain ends until
        // updateProgress is called again.
        if (player.isPlaying()) {
            postDelayed(progressAction, 1000);
        }
    }

    public void updateRepeatModeButton() {
        repeatButton.setEnabled(player.isCommandAvailable(Player.COMMAND_SET_REPEAT_MODE));
        // Any mode other than one or all, off included, shows the off icon.
        switch (player.getRepeatMode()) {
            case Player.REPEAT_MODE_ONE:
                repeatButton.setImageResource(R.drawable.exo_styled_controls_repeat_one);
                repeatButton.setContentDescription(getResources().getString(R.string.exo_controls_repeat_one_description));
                break;
            case Player.REPEAT_MODE_ALL:
                repeatButton.setImageResource(R.drawable.exo_styled_controls_repeat_all);
                repeatButton.setContentDescription(getResources().getString(R.string.exo_controls_repeat_all_description));
                break;
            default:
                repeatButton.setImageResource(R.drawable.exo_styled_controls_repeat_off);
                repeatButton.setContentDescription(getResources().getString(R.string.exo_controls_repeat_off_description));
                break;
        }
    }

    public void updateShuffleButton() {
        boolean on = player.getShuffleModeEnabled();
        shuffleButton.setEnabled(player.isCommandAvailable(Player.COMMAND_SET_SHUFFLE_MODE));
        shuffleButton.setImageResource(on ? R.drawable.exo_styled_controls_shuffle_on : R.drawable.exo_styled_controls_shuffle_off);
        shuffleButton.setContentDescription(getResources().getString(on ? R.string.exo_controls_shuffle_on_description : R.string.exo_controls_shuffle_off_description));
    }

    /** Enables each seek button whose command the player has now. */
    public void updateNavigation() {
        // Each button follows its own command, so a player can allow next but not previous.
        previousButton.setEnabled(player.isCommandAvailable(Player.COMMAND_SEEK_TO_PREVIOUS));
        nextButton.setEnabled(player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT));
        rewindButton.setEnabled(player.isCommandAvailable(Player.COMMAND_SEEK_BACK));
        fastForwardButton.setEnabled(player.isCommandAvailable(Player.COMMAND_SEEK_FORWARD));
    }

    public void updateTimeline() {
        durationView.setText(Util.getStringForTime(timeBuilder, timeFormatter, player.getContentDuration()));
    }

    public void updatePlaybackSpeed() {
        // Shows the raw float, for example 1.25x. A speed not in SPEEDS still shows as it is.
        speedButton.setText(player.getPlaybackParameters().speed + "x");
    }

    /** Lists the supported audio and text tracks; the subtitle list starts with "None" (off). */
    public void updateTrackLists() {
        // Both lists are rebuilt from scratch on each call, so tracks from earlier media do not
        // linger.
        DefaultTrackNameProvider names = new DefaultTrackNameProvider(getResources());
        audioTrackAdapter.clear();
        subtitleAdapter.clear();
        // "None" is always at position 0. The subtitle button is enabled only when the list holds
        // more than this one entry.
        subtitleAdapter.add(new TrackOption(null, 0, getResources().getString(R.string.exo_track_selection_none)));
        boolean subtitleOn = false;
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            // Only audio and text groups are listed; every other track type is skipped.
            if (group.getType() != C.TRACK_TYPE_AUDIO && group.getType() != C.TRACK_TYPE_TEXT) {
                continue;
            }
            ArrayAdapter<TrackOption> adapter = group.getType() == C.TRACK_TYPE_AUDIO ? audioTrackAdapter : subtitleAdapter;
            for (int i = 0; i < group.length; i++) {
                // Unsupported tracks are left out, so list positions can differ from track
                // indices; each option carries its own index instead.
                if (group.isTrackSupported(i)) {
                    adapter.add(new TrackOption(group, i, names.getTrackName(group.getTrackFormat(i))));
                    // The subtitle icon shows on when any listed text track is selected.
                    subtitleOn |= adapter == subtitleAdapter && group.isTrackSelected(i);
                }
            }
        }
        // Audio has no "off" entry, so any single supported track enables the button.
        audioTrackButton.setEnabled(!audioTrackAdapter.isEmpty());
        subtitleButton.setEnabled(subtitleAdapter.getCount() > 1);
        subtitleButton.setImageResource(subtitleOn ? R.drawable.exo_styled_controls_subtitle_on : R.drawable.exo_styled_controls_subtitle_off);
        subtitleButton.setContentDescription(getResources().getString(subtitleOn ? R.string.exo_controls_cc_enabled_description : R.string.exo_controls_cc_disabled_description));
    }

    /** One entry of the audio or subtitle list: a track of a group, or no group for "off". */
    public static final class TrackOption {
        /**
         * Null only for the subtitle "None" entry, which turns text tracks off.
         */
        public final Tracks.Group group;
        public final int trackIndex;
        public final String label;

        public TrackOption(Tracks.Group group, int trackIndex, String label) {
            this.group = group;
            this.trackIndex = trackIndex;
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
