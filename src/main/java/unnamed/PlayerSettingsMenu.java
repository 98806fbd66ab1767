/*
 * A FrameLayout holding two image buttons and one shared popup whose RecyclerView shows one list
 * at a time. The settings button drops the settings rows (playback speed, audio track) under
 * itself, and the subtitle button drops the text-track list under itself. showSubMenu is the
 * single path for both: it swaps the adapter and reopens the popup at the given anchor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The player's settings popup: a settings button opens a list of rows (playback speed, audio
 * track) with their current value below each; a row opens its own list in the same popup. The
 * subtitle button opens the subtitle list. Rows hand their clicks to ClickDispatcher.
 */
public class PlayerSettingsMenu extends FrameLayout {
    /**
     * Null until assigned from outside; PlaybackSpeedAdapter skips the speed change while it is
     * null.
     */
    public Player player;
    public final SettingsAdapter settingsAdapter;
    public final PlaybackSpeedAdapter speedAdapter = new PlaybackSpeedAdapter(this);
    public final TrackOptionAdapter trackAdapter = new TrackOptionAdapter(this, C.TRACK_TYPE_AUDIO);
    /**
     * Text tracks, the list the subtitle button opens.
     */
    public final TrackOptionAdapter textTrackAdapter = new TrackOptionAdapter(this, C.TRACK_TYPE_TEXT);
    public final View anchorView;
    public final View subtitleButton;
    public final RecyclerView menuView;
    /**
     * One window serves every list: showSubMenu changes the adapter of menuView instead of opening
     * another popup.
     */
    public final PopupWindow popupWindow;

    public PlayerSettingsMenu(Context context) {
        super(context);
        Resources resources = getResources();
        // The order of titles fixes the rows: position 0 is playback speed and 1 is audio track.
        settingsAdapter = new SettingsAdapter(this, new String[] {
                resources.getString(R.string.exo_controls_playback_speed),
                resources.getString(R.string.exo_track_selection_title_audio)});
        // Inflated without a parent because it becomes the popup's content, not a child of this
        // layout.
        View list = LayoutInflater.from(context).inflate(R.layout.exo_styled_settings_list, null);
        menuView = list.findViewById(R.id.exo_settings_listview);
        menuView.setLayoutManager(new LinearLayoutManager(context));
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        anchorView = addButton(R.drawable.exo_styled_controls_settings, R.string.exo_controls_settings_description);
        anchorView.setOnClickListener(view -> showSubMenu(settingsAdapter, anchorView));
        subtitleButton = addButton(R.drawable.exo_styled_controls_subtitle_off, R.string.exo_controls_cc_disabled_description);
        subtitleButton.setOnClickListener(view -> showSubMenu(textTrackAdapter, subtitleButton));
    }

    /**
     * Creates an image button with the icon and its accessibility description, appends it to this
     * layout and returns it.
     */
    private View addButton(int drawable, int description) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawable);
        button.setContentDescription(getResources().getString(description));
        addView(button);
        return button;
    }

    /** Shows the given list in the popup under the anchor, closing the popup first if it is open. */
    public void showSubMenu(RecyclerView.Adapter<?> adapter, View anchor) {
        menuView.setAdapter(adapter);
        // Dismissing first moves an already open popup to the new anchor; on a closed popup it has
        // no effect.
        popupWindow.dismiss();
        popupWindow.showAsDropDown(anchor);
    }

    /** The settings rows: a title each, and the current value (description) under it. */
    public static final class SettingsAdapter extends RecyclerView.Adapter<SettingsViewHolder> {
        public final PlayerSettingsMenu host;
        public final String[] titles;
        public final String[] descriptions;

        public SettingsAdapter(PlayerSettingsMenu host, String[] titles) {
            this.host = host;
            this.titles = titles;
            // Same length as titles and all null at first, so each row starts with only its title.
            this.descriptions = new String[titles.length];
        }

        @Override
        public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SettingsViewHolder(host, LayoutInflater.from(parent.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SettingsViewHolder holder, int position) {
            holder.titleView.setText(titles[position]);
            holder.descriptionView.setText(descriptions[position]);
            // GONE rather than INVISIBLE, so a row without a value collapses to its title line.
            holder.descriptionView.setVisibility(descriptions[position] == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }
    }
}
